/*
 * Native-ad callbacks for an OldBaseResultActivity that place ads into its ad container. A load
 * shows the native ad. A click logs and asks the activity to reload the feed ad. A close logs and
 * shows the feed ad if it exists and has loaded. The shown and failed callbacks are empty.
 */
package app.result.ui;

import com.security.comm.base.OldBaseResultActivity;

import ads.mediation.ad.AdListener;
import util.log2.DebugLog;

/**
 * 静态广告加载监听<br/>
 */
public class OldResultNativeAdListener implements AdListener {
    public final OldBaseResultActivity activity;

    public OldResultNativeAdListener(OldBaseResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // Nothing is shown unless all four checks pass: the activity reports the ad ready, the
        // container exists, and the native ad exists and has loaded.
        if (OldBaseResultActivity.isAdReady(activity)) {
            if (OldBaseResultActivity.getAdContainer(activity) != null) {
                if (OldBaseResultActivity.getNativeAd(activity) != null && OldBaseResultActivity.getNativeAd(activity).isLoaded()) {
                    OldBaseResultActivity.getNativeAd(activity).showInto(OldBaseResultActivity.getAdContainer(activity));
                }
            }
        }
    }

    @Override
    public void onAdClicked() {
        DebugLog.debug(OldBaseResultActivity.getLogTag(activity), "native_ad_onAdClick");
        OldBaseResultActivity.reloadFeedAdFromStatic(activity);
    }

    @Override
    public void onAdClosed() {
        DebugLog.debug(OldBaseResultActivity.getLogTag(activity), "native_ad_onAdClose");
        if (OldBaseResultActivity.getFeedAd(activity) != null) {
            if (OldBaseResultActivity.getFeedAd(activity).isLoaded()) {
                OldBaseResultActivity.getFeedAd(activity).showInto(OldBaseResultActivity.getAdContainer(activity));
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
    public void openMainActivity() {
    }
}
