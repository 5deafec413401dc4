/*
 * No-op ad and listener returned by the factories when no loader can be built. isLoaded always
 * reports false and setListener is ignored, so a caller never receives onAdLoaded or onAdFailed
 * from it and must not wait on those callbacks.
 */
package app.ads.mediation;

import android.view.ViewGroup;

import ads.mediation.AdLayout;
import ads.mediation.ad.Ad;
import ads.mediation.ad.AdListener;

public class EmptyAdLoader implements Ad, AdListener {

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public void showInto(ViewGroup viewGroup) {
    }

    @Override
    public void loadAd() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void destroyLoader() {

    }

    @Override
    public void setListener(AdListener listener) {
    }

    @Override
    public void loadAd(AdLayout nativeAdView) {

    }

    @Override
    public void openMainActivity() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdFailed() {

    }
}
