/*
 * Receives interstitial events from the Presage SDK, logs each under AdManager.TAG and forwards
 * all but availability to the listener that AdManager.loadInterstitial stored in a static field.
 */
package app.ads.presage;

import android.util.Log;

import io.presage.interstitial.PresageInterstitialCallback;

public final class InterstitialCallbackImpl implements PresageInterstitialCallback {
    public InterstitialCallbackImpl() {
    }

    @Override
    public void onAdAvailable() {
        // Availability is only logged, because AdListener has no matching method.
        Log.i(AdManager.TAG, "on ad available");
    }

    @Override
    public void onAdNotAvailable() {
        Log.i(AdManager.TAG, "on ad not available");
        // The listener is read when each event arrives, so another loadInterstitial call with a
        // different listener redirects events from any ad already loading.
        AdManager.listener.onAdNotAvailable();
    }

    @Override
    public void onAdDisplayed() {
        Log.i(AdManager.TAG, "on ad displayed");
        AdManager.listener.onAdDisplayed();
    }

    @Override
    public void onAdNotLoaded() {
        Log.i(AdManager.TAG, "on ad not loaded");
        AdManager.listener.onAdNotLoaded();
    }

    @Override
    public void onAdLoaded() {
        Log.i(AdManager.TAG, "on ad loaded");
        AdManager.listener.onAdLoaded();
    }

    @Override
    public void onAdClosed() {
        Log.i(AdManager.TAG, "on ad closed");
        AdManager.listener.onAdClosed();
    }

    @Override
    public void onAdError(int code) {
        Log.i(AdManager.TAG, "on ad error " + code);
        AdManager.listener.onAdError(code);
    }
}
