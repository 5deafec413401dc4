/*
 * When the interstitial on a BaseResultActivity closes, the activity finishes if isAdShownOnBack
 * reports true; otherwise it shows its result page instead. The other ad callbacks do nothing.
 */
package app.result.ui;

import com.security.comm.base.BaseResultActivity;

import ads.mediation.ad.AdListener;

/**
 * 插页关闭监听<br/>
 */
public class ResultBackListener implements AdListener {

    public final BaseResultActivity activity;

    public ResultBackListener(BaseResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        if (BaseResultActivity.isAdShownOnBack(activity)) {
            activity.finish();
        } else {
            BaseResultActivity.showResultPage(activity);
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
