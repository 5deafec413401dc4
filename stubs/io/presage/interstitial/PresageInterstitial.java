// Stand-in for Ogury Presage (io.presage 3.x, not on Maven Central): no network; an ad unit id in
// Presage's form (digits_word) fills with a placeholder ad, another answers not available.
package io.presage.interstitial;

import android.app.Activity;

import io.presage.common.AdConfig;
import standin.ads.Placeholder;

public class PresageInterstitial {

    final Activity activity;
    final AdConfig config;
    protected PresageInterstitialCallback callback;
    boolean loaded;

    public PresageInterstitial(Activity activity, AdConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public void setInterstitialCallback(PresageInterstitialCallback callback) {
        this.callback = callback;
    }

    public void load() {
        Placeholder.post(() -> {
            loaded = Placeholder.fills(config.getAdUnitId(), "\\d+_\\w+");
            if (loaded) {
                callback.onAdAvailable();
                callback.onAdLoaded();
            } else {
                callback.onAdNotAvailable();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Placeholder.showFullScreen(activity, new Placeholder.FullScreenListener() {
            @Override
            public void onShown() {
                callback.onAdDisplayed();
            }

            @Override
            public void onClicked() {
            }

            @Override
            public void onClosed() {
                onFinished();
                callback.onAdClosed();
            }
        });
    }

    protected void onFinished() {
    }
}
