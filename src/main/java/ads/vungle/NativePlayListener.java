/*
 * Play callback for one native ad showing. It forwards start, end and error events to the owning
 * loader's listener. On start it also renders the native ad view into the container that was
 * passed to showInto. It stores the view on the owner so that destroyLoader can later finish the
 * ad and detach it.
 */
package ads.vungle;

import android.view.ViewGroup;

import com.vungle.warren.PlayAdCallback;

import ads.mediation.AdLog;

public class NativePlayListener implements PlayAdCallback {
    public final VungleNativeAdLoader owner;
    public final ViewGroup adContainer;

    public NativePlayListener(VungleNativeAdLoader loader, ViewGroup adContainer) {
        this.owner = loader;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdEnd(String s, boolean b, boolean b1) {

        if (owner.listener != null) {
            owner.listener.onAdClosed();
        }
        AdLog.log(VungleNativeAdLoader.getTag(owner), VungleNativeAdLoader.getPlacementId(owner) + "_onAdClose");
    }

    @Override
    public void onAdStart(String s) {

        if (owner.listener != null) {
            owner.listener.onAdShown();
        }
        // show assigns owner.nativeAd and destroy clears it, so it may be null if destroy ran first.
        if (owner.nativeAd != null) {
            // The view is rendered and attached here, when playback starts, and not in showInto;
            // keeping it in owner.nativeView is what lets destroyLoader remove it from
            // adContainer.
            owner.nativeView = owner.nativeAd.renderNativeView();
            adContainer.addView(owner.nativeView);
        }
        AdLog.log(VungleNativeAdLoader.getTag(owner), VungleNativeAdLoader.getPlacementId(owner) + "_onAdDisplay");
    }

    @Override
    public void onError(String s, Throwable throwable) {
        // Play errors reach the listener through onAdFailed, the same method that load errors use,
        // so a listener cannot tell the two apart.
        if (owner.listener != null) {
            owner.listener.onAdFailed();
        }
        AdLog.log(VungleNativeAdLoader.getTag(owner), VungleNativeAdLoader.getPlacementId(owner) + "_onAdLoadError" + s + "---->" + throwable.getMessage() + throwable.getLocalizedMessage());
    }
}
