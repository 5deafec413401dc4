/*
 * Ad callback for the clean screen that shows the activity's native ad in its third ad container
 * once an ad loads; every other callback does nothing.
 */
package d.m.c.ui;

import com.module.clean.ui.CleanActivity;

import ads.mediation.ad.AdListener;

public class AdLoadListener implements AdListener {
    public final CleanActivity activity;

    public AdLoadListener(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // With no container there is nowhere to show the ad, so the load result is ignored.
        if (activity.adContainer3 == null) {
            return;
        }

        // The loader must exist and report that it is loaded before showInto runs.
        if (activity.nativeAdLoader != null && activity.nativeAdLoader.isLoaded()) {
            activity.nativeAdLoader.showInto(activity.adContainer3);
        }
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void openMainActivity() {
    }
}
