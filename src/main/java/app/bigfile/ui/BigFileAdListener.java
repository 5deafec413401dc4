/*
 * Ad callback for the older big-file screen, where only the load event does anything: it puts the
 * loaded ad into the screen's ad container. Failure, show, click, close and open-main events are
 * ignored.
 */
package app.bigfile.ui;

import com.module.spaceclean.ui.main.BigFileActivityOld;

import ads.mediation.ad.AdListener;

public class BigFileAdListener implements AdListener {
    public final  BigFileActivityOld activity;

    public BigFileAdListener(BigFileActivityOld activity) {
        this.activity = activity;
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
    public void onAdLoaded() {
        // The ad is shown only when the container and loader are both set and the loader reports a
        // finished load.
        if (activity.adLayout != null && activity.adLoader != null && activity.adLoader.isLoaded()) {
            activity.adLoader.showInto(activity.adLayout);
        }
    }

    @Override
    public void openMainActivity() {
    }
}
