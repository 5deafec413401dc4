/*
 * Removes every checked entry from the list screen's adapter data as an RxJava source. It adds up
 * the byte lengths of the removed entries, posts that total with the entry type on the EventBus,
 * then emits the total to the subscriber and completes.
 */
package app.bigfile.ui;

import com.module.spaceclean.ui.main.BigFileListActivity;

import app.bigfile.model.FileTypeLength;
import app.bigfile.model.MediaFileBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

public class CheckedFileRemover implements ObservableOnSubscribe<Object> {
    public final  BigFileListActivity activity;

    public CheckedFileRemover( BigFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        long len = 0;
        MediaFileBean.FileType type = null;
        try {
            Iterator<MediaFileBean> it = activity.adapter.getData().iterator();
            while (it.hasNext()) {
                MediaFileBean item = it.next();
                if (item.ischecked) {
                    len += item.length;
                    type = item.type;
                    // Removal goes through the iterator so the list can shrink during the loop;
                    // checked entries of 10 and 25 bytes give len 35 and leave only unchecked
                    // entries behind.
                    it.remove();
                }
            }
            // The total is sent with the type of the removed items (a list holds one type).
            if (type != null) EventBus.getDefault().post(new FileTypeLength(type, len));
        } catch (Exception e) {
            emitter.onError(e);
        }
        emitter.onNext(len);
        emitter.onComplete();
    }
}
