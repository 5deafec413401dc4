/*
 * Reacts to one ad event only: when the interstitial closes, the settings activity it holds is
 * finished. Every other callback does nothing.
 */
package app.module.notify.ui.setting;

import com.module.notifymodule.ui.setting.NotifySettingActivity;

import ads.mediation.ad.AdListener;

/**
 * The settings screen's exit interstitial: closing it leaves the screen.
 */
public class InterstitialAdListener implements AdListener {
    public final NotifySettingActivity activity;

    public InterstitialAdListener(NotifySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClosed() {
        // Finishing here means the screen is left once the ad is dismissed.
        activity.finish();
    }

    @Override
    public void openMainActivity() {
    }
}
