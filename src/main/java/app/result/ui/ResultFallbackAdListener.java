/*
 * Follows the same flow as ResultAdLoadListener, but for the banner ad. On load, if the
 * BaseResultActivity has no ad container, one is added for the banner ad. Then, if the result page
 * is already shown and a result callback exists, the container is passed to the callback to
 * attach.
 */
package app.result.ui;

import com.security.comm.base.BaseResultActivity;

import ads.mediation.ad.AdListener;

public class ResultFallbackAdListener implements AdListener {
    public final BaseResultActivity activity;

    public ResultFallbackAdListener(BaseResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // 广告容器不存在时，展现广告容器
        if (BaseResultActivity.getAdContainer(activity) == null) {
            activity.addAdContainer(BaseResultActivity.getBannerAd(activity));
        }
        // 结果页已展示时，挂载广告视图
        if (BaseResultActivity.isResultShown(activity)) {
            if (activity.resultCallback != null) {
                activity.resultCallback.attachAdView(BaseResultActivity.getAdContainer(activity));
            }
        }
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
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
