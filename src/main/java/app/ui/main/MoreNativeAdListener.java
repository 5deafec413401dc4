/*
 * Receives native ad events for the more tab. When an ad loads, it places the ad in the fragment's
 * container. It reads both the container and the loader at callback time, so a null or unloaded
 * loader is skipped. Clicks and closes are only logged.
 */
package app.ui.main;

import ads.mediation.ad.AdListener;
import util.log2.DebugLog;

public class MoreNativeAdListener implements AdListener {
    public final MoreFragment owner;

    public MoreNativeAdListener(MoreFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        DebugLog.debug(MoreFragment.getTag(owner), "native_ad_onAdClick");

    }

    @Override
    public void onAdShown() {


    }

    @Override
    public void onAdClosed() {
        DebugLog.debug(MoreFragment.getTag(owner), "native_ad_onAdClose");

    }

    @Override
    public void onAdLoaded() {
        if (MoreFragment.getAdContainer(owner) != null) {
            if (MoreFragment.getNativeAd(owner) != null && MoreFragment.getNativeAd(owner).isLoaded()) {
                MoreFragment.getNativeAd(owner).showInto(MoreFragment.getAdContainer(owner));
            }
        }

    }

    @Override
    public void onAdFailed() {


    }

    @Override
    public void openMainActivity() {
    }
}
