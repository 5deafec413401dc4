/*
 * Wraps the presage AdManager's static interstitial as a mediation Ad for one ad id. loadAd hands
 * AdManager a fresh InterstitialAdListener that forwards results to whatever listener this
 * provider holds at callback time, and showInto shows the interstitial once AdManager reports it
 * loaded.
 */
package app.ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import ads.mediation.AdLayout;
import ads.mediation.AdLogger;
import ads.mediation.ad.Ad;
import ads.mediation.ad.AdListener;
import app.ads.presage.AdManager;

public class InterstitialAdProvider implements Ad {

    public final String tag = InterstitialAdProvider.class.getCanonicalName();

    public Context context;
    public String adId;
    public AdListener listener;

    public InterstitialAdProvider(Context context, String id) {
        this.context = context;
        this.adId = id;
    }

    @Override
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd(AdLayout layout) {
        loadAd();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void destroyLoader() {
        // Only detaches the listener; a load already in flight still runs, and its callbacks are
        // just logged.
        listener = null;
    }

    @Override
    public boolean isLoaded() {
        // The check takes no ad id, so it reflects AdManager's interstitial state as a whole
        // rather than this provider's adId.
        return AdManager.isInterstitialLoaded();
    }

    @Override
    public void loadAd() {
        // With any Context that is not an Activity, nothing is loaded and the load fails.
        if (context instanceof Activity) {
            AdManager.loadInterstitial((Activity) context, adId, new InterstitialAdListener(this));
            AdLogger.log(adId+"_load");

        } else if (listener != null) {
            listener.onAdFailed();
        }
    }

    @Override
    public void showInto(ViewGroup container) {
        // The container is unused, since AdManager displays the interstitial itself, and nothing
        // happens when it is not loaded.
        if (isLoaded()) {
            AdManager.showInterstitial();
        }
    }

    public static String getTag(InterstitialAdProvider provider) {
        return provider.tag;
    }

    public static String getAdId(InterstitialAdProvider provider) {
        return provider.adId;
    }

    public static AdListener getListener(InterstitialAdProvider provider) {
        return provider.listener;
    }

}
