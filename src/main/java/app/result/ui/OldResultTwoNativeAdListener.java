/*
 * A second set of native-ad callbacks for an OldBaseResultActivity. A click logs and calls
 * refreshNativeAd. A close logs and shows the activity's native ad in its ad container when that
 * ad exists and has loaded. The load, shown and failed callbacks do nothing.
 */
package app.result.ui;

import com.security.comm.base.OldBaseResultActivity;

import ads.mediation.ad.AdListener;
import util.log2.DebugLog;

/**
 * 静态广告加载监听<br/>
 */
public class OldResultTwoNativeAdListener implements AdListener {

    public final OldBaseResultActivity activity;

    public OldResultTwoNativeAdListener(OldBaseResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        DebugLog.debug(OldBaseResultActivity.getLogTag(activity), "two_native_ad_onAdClick");
        this.activity.refreshNativeAd();
    }

    @Override
    public void onAdClosed() {
        DebugLog.debug(OldBaseResultActivity.getLogTag(activity), "two_native_ad_onAdClose");
        // OldResultNativeAdListener shows the feed ad on close; this listener shows the native ad
        // instead.
        if (OldBaseResultActivity.getNativeAd(activity) != null) {
            if (OldBaseResultActivity.getNativeAd(activity).isLoaded()) {
                OldBaseResultActivity.getNativeAd(activity).showInto(OldBaseResultActivity.getAdContainer(activity));
            }
        }
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void openMainActivity() {
    }
}
