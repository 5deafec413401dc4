/*
 * Replaces the primary clip with a plain-text clip whose label and text are both null, then emits
 * one blank UrlInfo and completes. An exception goes to onError.
 */
package app.scan.viewmodel;

import android.content.ClipData;

import app.virus.model.UrlInfo;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public class ClipboardClearSource implements FlowableOnSubscribe<UrlInfo> {

    public final ScanFixViewModel owner;

    public ClipboardClearSource(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(FlowableEmitter<UrlInfo> emitter) throws Exception {
        try {
            //删除剪贴板
            ClipData data = ClipData.newPlainText(null, null);
            ScanFixViewModel.getClipManager(owner).setPrimaryClip(data);
            // The blank item is emitted only after setPrimaryClip has returned without throwing.
            emitter.onNext(new UrlInfo());
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
