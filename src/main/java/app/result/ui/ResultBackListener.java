package app.result.ui;

import com.security.comm.base.BaseResultActivity;

import app.lib.ads.mediation.AdListener;

/**
 * 插页关闭监听<br/>
 */
public class ResultBackListener implements AdListener {

    public final BaseResultActivity activity;

    public ResultBackListener(BaseResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClose() {
        // When the interstitial closes, the activity finishes if isAdShownOnBack is true.
        // Otherwise the result page is shown instead.
        if (BaseResultActivity.isAdShownOnBack(activity)) {
            activity.finish();
        } else {
            BaseResultActivity.showResultPage(activity);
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
