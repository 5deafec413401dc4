/*
 * When the native ad loads, makes sure the BaseResultActivity has an ad container built for that
 * ad. If the result page is already shown and a result callback is set, the container is passed to
 * the callback to attach. The other callbacks are empty.
 */
package app.result.ui;

import com.security.comm.base.BaseResultActivity;

import ads.mediation.ad.AdListener;

/**
 * 静态广告加载监听<br/>
 */
public class ResultAdLoadListener implements AdListener {
    public final BaseResultActivity activity;

    public ResultAdLoadListener(BaseResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // 广告容器不存在时，展现广告容器
        if (BaseResultActivity.getAdContainer(activity) == null) {
            activity.addAdContainer(BaseResultActivity.getNativeAd(activity));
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
