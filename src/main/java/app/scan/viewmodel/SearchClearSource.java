package app.scan.viewmodel;

import android.net.Uri;
import android.os.Build;

import app.virus.model.UrlInfo;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public class SearchClearSource implements FlowableOnSubscribe<UrlInfo> {
    public final ScanFixViewModel owner;

    public SearchClearSource(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(FlowableEmitter<UrlInfo> emitter) throws Exception {
        try {
            //删除搜索历史
            if (Build.VERSION.SDK_INT < 23) {
                // The null selection targets every row. The delete runs only below API 23; on
                // newer versions the blank item and the completion still follow.
                ScanFixViewModel.getContentResolver(owner).delete(
                        Uri.parse("content://browser/searches"), null, null);
            }
            emitter.onNext(new UrlInfo());
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
