package app.security.scan;

import android.view.View;

import app.core.ads.listener.AdListener;

public class AdLoadListener implements AdListener {


    public final VirusScanFragment fragment;

    public AdLoadListener(VirusScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        // The container is shown whenever a load is reported. The ad itself is only shown when it
        // exists and reports loaded.
        if (fragment.adContainer != null) {
            fragment.adContainer.setVisibility(View.VISIBLE);
        }
        if (fragment.nativeAd != null && fragment.nativeAd.isLoaded()) {
            fragment.nativeAd.show(fragment.adContainer);
        }
    }

    /**
     * The remaining ad events are not acted on.
     */
    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdClicked() {

    }
}
