/*
 * A placement loads the ad, optionally with a layout, and checks isLoaded before showing it into a
 * container. It also forwards pause and resume, and releases the ad with destroyLoader.
 */
package ads.mediation.ad;

import android.view.ViewGroup;

import ads.mediation.AdLayout;

/**
 * The ad handle every placement gets from the factories: one network's ad, or the waterfall of
 * MediationAdLoader over them.
 */
public interface Ad {

    boolean isLoaded();

    void showInto(ViewGroup viewGroup);

    void loadAd();

    void loadAd(AdLayout nativeAdView);

    void onPause();

    void onResume();

    void destroyLoader();

    void setListener(AdListener listener);
}
