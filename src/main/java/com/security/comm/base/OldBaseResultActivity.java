/*
 * Older result-screen base built on BaseBarActivity. initData loads an interstitial, using the id
 * from getBannerAdId, and a native ad; the back key and the toolbar home item both try to show
 * that interstitial before leaving. refreshNativeAd and reloadFeedAd each replace their loader,
 * destroying the previous one first, so at most one native and one feed loader exist at a time.
 * Static accessors expose the flags, container and ads of a given activity.
 */
package com.security.comm.base;

import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;

import app.ads.mediation.InterstitialAdFactory;
import app.ads.mediation.NativeAdFactory;
import app.callback.TaskCallback;
import app.result.ui.OldResultBackListener;
import app.result.ui.OldResultNativeAdListener;
import app.result.ui.OldResultTwoNativeAdListener;
import ads.mediation.ad.Ad;
import app.base.mvp.BasePresenter;

public abstract class OldBaseResultActivity<P extends BasePresenter> extends BaseBarActivity<P> {

    public final String TAG = OldBaseResultActivity.class.getSimpleName();

    public TaskCallback bannerAd;
    public Ad interstitialAd;
    public Ad nativeAd;
    public Ad feedAd;
    public ViewGroup adContainer;
    /**
     * When true, tryShowBackAd does not show the interstitial.
     */
    public boolean adBlocked = false;
    public boolean adShown = false;
    public boolean adReady = false;

    public abstract int getNativeAdId();

    public abstract int getBannerAdId();

    public void loadBannerAd() {
        if (getBannerAdId() == 0) return;

        // Creates an interstitial loader from the getBannerAdId id and stores it in
        // interstitialAd, the ad that tryShowBackAd shows.
        interstitialAd = InterstitialAdFactory.createAdLoader(this, getBannerAdId());
        interstitialAd.setListener(new OldResultBackListener(this));
        interstitialAd.loadAd();
    }

    public void loadNativeAd() {
        if (getNativeAdId() == 0) return;
        refreshNativeAd();
    }

    public void refreshNativeAd() {
        // The previous loader is destroyed before a new one is made, so repeated refreshes keep
        // only one native loader.
        if (nativeAd != null) {
            nativeAd.destroyLoader();
            nativeAd = null;
        }

        nativeAd = NativeAdFactory.createAdLoader(this, getNativeAdId());
        nativeAd.setListener(new OldResultNativeAdListener(this));
        nativeAd.loadAd();
    }

    public final void reloadFeedAd(){
        if (feedAd != null) {
            feedAd.destroyLoader();
            feedAd = null;
        }

        // Uses the same id as the native ad but reports to OldResultTwoNativeAdListener.
        feedAd = NativeAdFactory.createAdLoader(this, getNativeAdId());
        feedAd.setListener(new OldResultTwoNativeAdListener(this));
        feedAd.loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (interstitialAd != null) {
            interstitialAd.destroyLoader();
        }

        if (nativeAd != null) {
            nativeAd.destroyLoader();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A shown ad consumes the key event; otherwise default back handling runs.
            if (tryShowBackAd()) {
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // For the home arrow, a shown ad consumes the selection; otherwise the activity
            // finishes and the item still passes to super.
            if (tryShowBackAd()) {
                return true;
            }

            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initData() {
        // super.initData sets up the toolbar before the ads load.
        super.initData();

        // 加载广告
        loadBannerAd();
        loadNativeAd();
    }

    public boolean tryShowBackAd() {
        // Returns true only when it showed a loaded interstitial; an ad still loading lets the
        // back action go through.
        if (!adBlocked && interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.showInto(null);
            adShown = false;
            return true;
        }
        return false;
    }

    public static boolean isAdShown(OldBaseResultActivity activity) {
        return activity.adShown;
    }

    public static boolean isAdReady(OldBaseResultActivity activity) {
        return activity.adReady;
    }

    public static ViewGroup getAdContainer(OldBaseResultActivity activity) {
        return activity.adContainer;
    }

    public static Ad getNativeAd(OldBaseResultActivity activity) {
        return activity.nativeAd;
    }

    public static String getLogTag(OldBaseResultActivity activity) {
        return activity.TAG;
    }

    public static void reloadFeedAdFromStatic(OldBaseResultActivity activity) {
        activity.reloadFeedAd();
    }

    public static Ad getFeedAd(OldBaseResultActivity activity){
        return activity.feedAd;
    }
}
