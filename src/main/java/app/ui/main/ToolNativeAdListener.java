/*
 * Receives native ad events for the tool tab. When an ad loads, it places the ad in the fragment's
 * container. It reads both the container and the loader through the fragment's accessors at
 * callback time, so a null or unloaded loader is skipped. Clicks and closes are only logged.
 */
package app.ui.main;

import ads.mediation.ad.AdListener;
import util.log2.DebugLog;

public class ToolNativeAdListener implements AdListener {
    public final ToolFragment owner;

    public ToolNativeAdListener(ToolFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        DebugLog.debug(ToolFragment.getTag(owner), "native_ad_onAdClick");

    }

    @Override
    public void onAdShown() {


    }

    @Override
    public void onAdClosed() {
        DebugLog.debug(ToolFragment.getTag(owner), "native_ad_onAdClose");

    }

    @Override
    public void onAdLoaded() {
        if (ToolFragment.getAdContainer(owner) != null) {
            if (ToolFragment.getNativeAd(owner) != null && ToolFragment.getNativeAd(owner).isLoaded()) {
                ToolFragment.getNativeAd(owner).showInto(ToolFragment.getAdContainer(owner));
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
