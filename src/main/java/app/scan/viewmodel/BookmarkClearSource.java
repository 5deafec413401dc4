package app.scan.viewmodel;

import android.net.Uri;
import android.os.Build;

import app.virus.model.UrlInfo;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public class BookmarkClearSource implements FlowableOnSubscribe<UrlInfo> {
    public final ScanFixViewModel owner;

    public BookmarkClearSource(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(FlowableEmitter<UrlInfo> emitter) throws Exception {
        try {
            //删除非书签的浏览记录
            if (Build.VERSION.SDK_INT < 23) {
                // The delete runs only below API 23. On 23 and later nothing is removed, but the
                // blank item and the completion still follow.
                ScanFixViewModel.getContentResolver(owner).delete(
                        Uri.parse("content://browser/bookmarks"), "bookmark = 0", null);
            }
            emitter.onNext(new UrlInfo());
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
