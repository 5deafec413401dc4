/*
 * Reacts to an interstitial closing on an OldBaseResultActivity. If isAdShown reports false, the
 * activity finishes; otherwise the activity's banner ad, when present, is executed and the page
 * stays open. The other callbacks do nothing.
 */
package app.result.ui;

import com.security.comm.base.OldBaseResultActivity;

import ads.mediation.ad.AdListener;

/**
 * 插页关闭监听<br/>
 */
public class OldResultBackListener implements AdListener {

    public final OldBaseResultActivity activity;

    public OldResultBackListener(OldBaseResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        if (!OldBaseResultActivity.isAdShown(activity)) {
            activity.finish();
        } else {
            if (activity.bannerAd != null) {
                activity.bannerAd.execute();
            }
        }
    }

    @Override
    public void onAdClicked() {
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
