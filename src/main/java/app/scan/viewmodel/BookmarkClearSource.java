package app.scan.viewmodel;

import android.net.Uri;
import android.os.Build;

import app.virus.model.UrlInfo;

import h.a.f_2;
import h.a.g_2;

public class BookmarkClearSource implements g_2<UrlInfo> {
    public final ScanFixViewModel owner;

    public BookmarkClearSource(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void a(f_2<UrlInfo> emitter) throws Exception {
        try {
            //删除非书签的浏览记录
            if (Build.VERSION.SDK_INT < 23) {
                // Deletes only below API 23. On newer levels nothing is deleted, but the same item
                // is still emitted.
                ScanFixViewModel.getContentResolver(owner).delete(
                        Uri.parse("content://browser/bookmarks"), "bookmark = 0", null);
            }
            // A blank UrlInfo is emitted on every successful run, whether or not rows were
            // deleted.
            emitter.a(new UrlInfo());
            emitter.a();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
