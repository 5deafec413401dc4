/*
 * Reacts to an ad finishing loading by showing the fragment's ad container and, if the native ad
 * reports it is loaded, rendering the ad into that container; every other ad event is ignored.
 */
package app.security.scan;

import android.view.View;

import ads.mediation.ad.AdListener;

public class AdLoadListener implements AdListener {


    public final VirusScanFragment fragment;

    public AdLoadListener(VirusScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        if (fragment.adContainer != null) {
            fragment.adContainer.setVisibility(View.VISIBLE);
        }
        if (fragment.nativeAd != null && fragment.nativeAd.isLoaded()) {
            fragment.nativeAd.showInto(fragment.adContainer);
        }
    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailed() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void openMainActivity() {
    }
}
