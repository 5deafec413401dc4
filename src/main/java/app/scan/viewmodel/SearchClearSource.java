package app.scan.viewmodel;

import android.net.Uri;
import android.os.Build;

import app.virus.model.UrlInfo;

import h.a.f_2;
import h.a.g_2;

public class SearchClearSource implements g_2<UrlInfo> {
    public final ScanFixViewModel owner;

    public SearchClearSource(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void a(f_2<UrlInfo> emitter) throws Exception {
        try {
            //删除搜索历史
            if (Build.VERSION.SDK_INT < 23) {
                // A null selection deletes every row, but only below API 23.
                ScanFixViewModel.getContentResolver(owner).delete(
                        Uri.parse("content://browser/searches"), null, null);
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
