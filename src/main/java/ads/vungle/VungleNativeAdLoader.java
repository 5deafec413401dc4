/*
 * Vungle native ad requested at MREC size. loadAd asks the SDK with a new
 * InterstitialLoadListener, which sets the loaded flag and notifies the listener. showInto fetches
 * the native ad with a NativePlayListener, which renders the view and adds it to the container
 * when playback starts. destroyLoader finishes the ad and detaches the view. Callbacks read the
 * listener when they fire, so setListener only has to run before results arrive.
 */
package ads.vungle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleNativeAd;

import ads.mediation.AdLayout;
import ads.mediation.AdLog;
import ads.mediation.ad.Ad;
import ads.mediation.ad.AdListener;

public class VungleNativeAdLoader implements Ad {
    public Context context;
    public String placementId;
    /**
     * Filled in by NativePlayListener.onAdStart; null before that and after destroyLoader.
     */
    public View nativeView;
    public String TAG = VungleNativeAdLoader.class.getSimpleName();
    /**
     * Assigned by showInto and cleared by destroyLoader; NativePlayListener renders from it only
     * while it is non-null.
     */
    public VungleNativeAd nativeAd;
    /**
     * Written only by the load callbacks: true after a success, false after an error; showing and
     * destroying leave it unchanged.
     */
    public boolean loaded = false;
    public AdListener listener;


    public VungleNativeAdLoader(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public static String getTag(VungleNativeAdLoader loader) {
        return loader.TAG;
    }

    public static String getPlacementId(VungleNativeAdLoader loader) {
        return loader.placementId;
    }

    public static View getNativeView(VungleNativeAdLoader loader) {
        return loader.nativeView;
    }

    public static VungleNativeAd getNativeAd(VungleNativeAdLoader loader) {
        return loader.nativeAd;
    }

    /**
     * Returns the value it stored, so a caller can assign and test in one expression.
     */
    public static boolean setLoaded(VungleNativeAdLoader loader, boolean loaded) {
        loader.loaded = loaded;
        return loaded;
    }

    public static View setNativeView(VungleNativeAdLoader loader, View nativeView) {
        loader.nativeView = nativeView;
        return nativeView;
    }

    @Override
    public void destroyLoader() {

        if (nativeAd != null) {
            // The ad is finished and nativeView is removed from the container it was added to.
            nativeAd.finishDisplayingAd();
            if (nativeView != null && nativeView.getParent() instanceof ViewGroup) {
                ((ViewGroup) nativeView.getParent()).removeView(nativeView);
            }
            // Clearing both references turns a second destroyLoader into a no-op and makes a later
            // onAdStart skip rendering.
            nativeView = null;
            nativeAd = null;
        }
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void loadAd(AdLayout adLayout) {
         loadAd();
    }

    @Override
    public void loadAd() {
        AdLog.log(TAG, placementId + "==loadAd==");

        // Without initialization, nothing is requested and the load fails at once, as the
        // interstitial's does.
        if (Vungle.isInitialized()) {
            AdLog.log(TAG, placementId + "-->isInitialized--true");
            Vungle.loadAd(placementId, new InterstitialLoadListener(this));

        } else {
            AdLog.log(TAG, placementId + "_onAdLoadError-- isInitialized false");
            if (listener != null) listener.onAdFailed();
        }
    }



    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void showInto(ViewGroup adContainer) {
        AdConfig config = new AdConfig();

        config.setAdSize(AdConfig.AdSize.VUNGLE_MREC);
        // Each call binds a new NativePlayListener to the given container, so the view goes into
        // whichever container the latest call passed.
        nativeAd=Vungle.getNativeAd(placementId, config, new NativePlayListener(this,adContainer));

    }

    @Override
    public void setListener(AdListener adListener) {
        this.listener = adListener;
    }
}
