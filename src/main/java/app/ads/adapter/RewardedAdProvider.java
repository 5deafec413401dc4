/*
 * Wraps the presage AdManager's static opt-in video as a mediation Ad for one ad id, in the same
 * way as InterstitialAdProvider. Each loadAd passes a new RewardedAdListener to AdManager and logs
 * "<adId>_load", and showInto plays the video only if AdManager reports one loaded.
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

public class RewardedAdProvider implements Ad {

    public final String tag = RewardedAdProvider.class.getCanonicalName();

    public Context context;
    public String adId;
    public AdListener listener;

    public RewardedAdProvider(Context context, String id) {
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
        // Callbacks from a load already started still arrive, but with the listener null they are
        // only logged.
        listener = null;
    }

    @Override
    public boolean isLoaded() {
        // No ad id is passed, so this reflects AdManager's opt-in video state as a whole, not this
        // provider's adId alone.
        return AdManager.isOptinVideoLoaded();
    }

    @Override
    public void loadAd() {
        // Without an Activity context, nothing is requested and the load fails.
        if (context instanceof Activity) {
            AdManager.loadOptinVideo((Activity) context, adId, new RewardedAdListener(this));
            AdLogger.log(adId+"_load");
        } else if (listener != null) {
            listener.onAdFailed();
        }
    }

    @Override
    public void showInto(ViewGroup container) {
        // The container is ignored, and when nothing is loaded the call does nothing.
        if (isLoaded()) {
            AdManager.showOptinVideo();
        }
    }

    public static String getTag(RewardedAdProvider provider) {
        return provider.tag;
    }

    public static String getAdId(RewardedAdProvider provider) {
        return provider.adId;
    }

    public static AdListener getListener(RewardedAdProvider provider) {
        return provider.listener;
    }

}
