package app.result.ui;

import com.security.comm.base.OldBaseResultActivity;

import app.lib.ads.mediation.AdListener;

/**
 * 插页关闭监听<br/>
 */
public class OldResultBackListener implements AdListener {

    public final OldBaseResultActivity activity;

    public OldResultBackListener(OldBaseResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClose() {
        // Finishes the activity when isAdShown is false. Otherwise it runs bannerAd.execute(),
        // which is skipped when bannerAd is null.
        if (!OldBaseResultActivity.isAdShown(activity)) {
            activity.finish();
        } else {
            if (activity.bannerAd != null) {
                activity.bannerAd.execute();
            }
        }
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdLoaded() {
    }

}
