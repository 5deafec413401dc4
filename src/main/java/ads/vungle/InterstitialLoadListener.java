/*
 * Load callback created fresh for each native load request. It records the outcome in the owning
 * VungleNativeAdLoader's loaded flag, which isLoaded returns, and then notifies the owner's
 * listener if one is set.
 */
package ads.vungle;

import com.vungle.warren.LoadAdCallback;

import ads.mediation.AdLog;

public class InterstitialLoadListener implements LoadAdCallback {
    public final VungleNativeAdLoader owner;

    public InterstitialLoadListener(VungleNativeAdLoader vungleNativeAdLoader) {
        this.owner = vungleNativeAdLoader;
    }

    @Override
    public void onAdLoad(String s) {
        AdLog.log(VungleNativeAdLoader.getTag(owner), VungleNativeAdLoader.getPlacementId(owner) + "_onAdLoad");
        // Set before notifying, so a listener that calls isLoaded from onAdLoaded sees true.
        owner.loaded = true;

        if (owner.listener != null) {
           owner.listener.onAdLoaded();
        }
    }

    @Override
    public void onError(String error, Throwable throwable) {
        AdLog.log(VungleNativeAdLoader.getTag(owner), VungleNativeAdLoader.getPlacementId(owner) + "_onAdLoadError" + error + "---->" + throwable.getMessage() + throwable.getLocalizedMessage());

        // An error clears any earlier success, so isLoaded reports false after a failed reload.
        owner.loaded = false;
        if (owner.listener != null) {
            owner.listener.onAdFailed();
        }
    }
}
