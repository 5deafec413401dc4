/*
 * Forwards presage opt-in video callbacks to the mediation AdListener of a RewardedAdProvider,
 * logging each with the provider's tag and ad id. Every callback looks the listener up again
 * through the provider's static getter, so after destroyLoader clears it nothing is forwarded.
 * AdLogger records "<adId>_load_success" on load and "<adId>_display" when shown.
 */
package app.ads.adapter;

import ads.mediation.AdLog;
import ads.mediation.AdLogger;
import app.ads.presage.OptinVideoListener;

public class RewardedAdListener implements OptinVideoListener {
    public final RewardedAdProvider provider;

    /**
     * One instance is made per loadAd call on the provider.
     */
    public RewardedAdListener(RewardedAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAdLoaded() {
        AdLog.log(RewardedAdProvider.getTag(provider), RewardedAdProvider.getAdId(provider) + "_onAdLoaded");
        AdLogger.log(RewardedAdProvider.getAdId(provider)+ "_load_success");
        if (RewardedAdProvider.getListener(provider) != null) {
            RewardedAdProvider.getListener(provider).onAdLoaded();
        }
    }

    /**
     * Error, not-loaded and not-available all report the same onAdFailed; the numeric error code
     * appears only in the log.
     */
    @Override
    public void onAdError(int error) {
        AdLog.log(RewardedAdProvider.getTag(provider), RewardedAdProvider.getAdId(provider) + "_onAdError--->"+error);
        if (RewardedAdProvider.getListener(provider) != null) {
            RewardedAdProvider.getListener(provider).onAdFailed();
        }
    }

    /**
     * Closing calls onAdClosed and then openMainActivity, in that order.
     */
    @Override
    public void onAdClosed() {
        AdLog.log(RewardedAdProvider.getTag(provider), RewardedAdProvider.getAdId(provider) + "_onAdClosed");
        if (RewardedAdProvider.getListener(provider) != null) {
            RewardedAdProvider.getListener(provider).onAdClosed();
            RewardedAdProvider.getListener(provider).openMainActivity();
        }
    }

    @Override
    public void onAdDisplayed() {
        AdLog.log(RewardedAdProvider.getTag(provider), RewardedAdProvider.getAdId(provider) + "_onAdDisplayed");
        AdLogger.log(RewardedAdProvider.getAdId(provider)+ "_display");
        if (RewardedAdProvider.getListener(provider) != null) {
            RewardedAdProvider.getListener(provider).onAdShown();
        }
    }

    @Override
    public void onAdNotLoaded() {
        AdLog.log(RewardedAdProvider.getTag(provider), RewardedAdProvider.getAdId(provider) + "_onAdNotLoaded");
        if (RewardedAdProvider.getListener(provider) != null) {
            RewardedAdProvider.getListener(provider).onAdFailed();
        }
    }

    @Override
    public void onAdNotAvailable() {
        AdLog.log(RewardedAdProvider.getTag(provider), RewardedAdProvider.getAdId(provider) + "_onAdNotAvailable");
        if (RewardedAdProvider.getListener(provider) != null) {
            RewardedAdProvider.getListener(provider).onAdFailed();
        }
    }

    /**
     * Availability is neither logged nor forwarded; success reaches the listener only through
     * onAdLoaded.
     */
    @Override
    public void onAdAvailable() {
    }
}
