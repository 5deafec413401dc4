package app.bigfile.ui;

import com.module.spaceclean.ui.main.BigFileListActivity;

import app.bigfile.model.FileTypeLength;
import app.bigfile.model.MediaFileBean;

import h.a.m_2;
import h.a.n_2;

import java.util.Iterator;

import n.b.a.e_2;

public class CheckedFileRemover implements n_2<Object> {
    public final  BigFileListActivity activity;

    public CheckedFileRemover( BigFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m_2<Object> emitter) throws Exception {
        // Sums the lengths of removed items, e.g. checked files of 100 and 250 bytes give 350.
        long len = 0;
        try {
            // Removes through the iterator so the adapter's data can shrink during traversal
            // without a ConcurrentModificationException.
            Iterator<MediaFileBean> it = BigFileListActivity.getAdapter(activity).getData().iterator();
            while (it.hasNext()) {
                MediaFileBean item = it.next();
                if (item.ischecked) {
                    len += item.length;
                    it.remove();
                }
            }
            // The total is sent with the type of the first item left in the activity's list.
            e_2.a().a(new FileTypeLength(BigFileListActivity.getItems(activity).get(0).type, len));
        } catch (Exception e) {
            emitter.onError(e);
        }
        emitter.a(len);
        emitter.a();
    }
}
