/*
 * Translates callbacks from the presage interstitial into the mediation AdListener held by an
 * InterstitialAdProvider, logging each one with the provider's tag and ad id. The provider's
 * listener is read afresh on every callback through its static getters, so once destroyLoader sets
 * it to null the events are only logged. Load success and display are also recorded through
 * AdLogger as "<adId>_load_success" and "<adId>_display".
 */
package app.ads.adapter;

import ads.mediation.AdLog;
import ads.mediation.AdLogger;
import app.ads.presage.AdListener;

public class InterstitialAdListener implements AdListener {

    public final InterstitialAdProvider provider;

    /**
     * The provider creates a new instance of this class for each load request.
     */
    public InterstitialAdListener(InterstitialAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAdLoaded() {
        AdLog.log(InterstitialAdProvider.getTag(provider), InterstitialAdProvider.getAdId(provider) + "_onAdLoaded");
        AdLogger.log(InterstitialAdProvider.getAdId(provider)+ "_load_success");
        if (InterstitialAdProvider.getListener(provider) != null) {
            InterstitialAdProvider.getListener(provider).onAdLoaded();
        }
    }

    /**
     * onAdError, onAdNotLoaded and onAdNotAvailable all collapse into the same onAdFailed, so the
     * listener cannot tell them apart; only the log keeps the error code.
     */
    @Override
    public void onAdError(int error) {
        AdLog.log(InterstitialAdProvider.getTag(provider), InterstitialAdProvider.getAdId(provider) + "_onAdError:" + error);
        if (InterstitialAdProvider.getListener(provider) != null) {
            InterstitialAdProvider.getListener(provider).onAdFailed();
        }
    }

    /**
     * Closing forwards onAdClosed first, then openMainActivity on the same listener.
     */
    @Override
    public void onAdClosed() {
        AdLog.log(InterstitialAdProvider.getTag(provider), InterstitialAdProvider.getAdId(provider) + "_onAdClosed");
        if (InterstitialAdProvider.getListener(provider) != null) {
            InterstitialAdProvider.getListener(provider).onAdClosed();
            InterstitialAdProvider.getListener(provider).openMainActivity();
        }
    }

    @Override
    public void onAdDisplayed() {
        AdLog.log(InterstitialAdProvider.getTag(provider), InterstitialAdProvider.getAdId(provider) + "_onAdDisplayed");
        AdLogger.log(InterstitialAdProvider.getAdId(provider)+ "_display");
        if (InterstitialAdProvider.getListener(provider) != null) {
            InterstitialAdProvider.getListener(provider).onAdShown();
        }
    }

    @Override
    public void onAdNotLoaded() {
        AdLog.log(InterstitialAdProvider.getTag(provider), InterstitialAdProvider.getAdId(provider) + "_onAdNotLoaded");
        if (InterstitialAdProvider.getListener(provider) != null) {
            InterstitialAdProvider.getListener(provider).onAdFailed();
        }
    }

    @Override
    public void onAdNotAvailable() {
        AdLog.log(InterstitialAdProvider.getTag(provider), InterstitialAdProvider.getAdId(provider) + "_onAdNotAvailable");
        if (InterstitialAdProvider.getListener(provider) != null) {
            InterstitialAdProvider.getListener(provider).onAdFailed();
        }
    }

}
