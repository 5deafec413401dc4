// Stand-in for Ogury Presage (io.presage 3.x, not on Maven Central): no network; an ad unit id in
// Presage's form (digits_word) fills with a placeholder ad, another answers not available.
package io.presage.interstitial.optinvideo;

import android.app.Activity;

import io.presage.common.AdConfig;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.PresageInterstitial;

public class PresageOptinVideo extends PresageInterstitial {

    public PresageOptinVideo(Activity activity, AdConfig config) {
        super(activity, config);
    }

    public void setOptinVideoCallback(PresageOptinVideoCallback callback) {
        setInterstitialCallback(callback);
    }

    @Override
    protected void onFinished() {
        ((PresageOptinVideoCallback) callback).onAdRewarded(new RewardItem("coins", "1"));
    }
}
