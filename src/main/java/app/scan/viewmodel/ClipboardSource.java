/*
 * Reads the primary clip and emits one UrlInfo for each item whose text is not empty. The text
 * becomes the title and the fixed string "clip url" becomes the url.
 */
package app.scan.viewmodel;

import android.content.ClipData;
import android.text.TextUtils;

import app.virus.model.UrlInfo;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public class ClipboardSource implements FlowableOnSubscribe<UrlInfo> {
    public final ScanFixViewModel owner;

    public ClipboardSource(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(FlowableEmitter<UrlInfo> e) throws Exception {
        try {
            //获取剪贴板内容
            ClipData data = ScanFixViewModel.getClipManager(owner).getPrimaryClip();
            // A null clip ends in onError. A clip with items completes even when every item's text
            // is empty: for two items where only one has text, one UrlInfo is emitted and then
            // onComplete.
            if (data != null) {
                int itemNum = data.getItemCount();
                for (int i = 0; i < itemNum; i++) {
                    ClipData.Item item = data.getItemAt(i);
                    if (!TextUtils.isEmpty(item.getText())) {
                        UrlInfo mClip = new UrlInfo();
                        mClip.setTitle(item.getText().toString());
                        mClip.setUrl("clip url");
                        //扫描剪贴板结果
                        e.onNext(mClip);
                    }
                }
                // Only a clip with zero items reaches onError here.
                if (itemNum > 0)
                    e.onComplete();
                else
                    e.onError(new Throwable("scanClipContent is null"));
            } else {
                e.onError(new Throwable("scanClipContent is null"));
            }
        } catch (Exception exception) {
            e.onError(exception);
        }
    }
}
