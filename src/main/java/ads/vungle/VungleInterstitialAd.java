/*
 * Interstitial ad backed by the Vungle SDK. If the SDK already holds a playable ad for the
 * placement, loading reports success at once. Otherwise it requests one through the shared
 * dispatcher, which later calls the listener registered in setListener. For that asynchronous
 * result to arrive, setListener must come before loadAd. Showing plays the ad with a new play
 * callback for each show.
 */
package ads.vungle;

import android.content.Context;
import android.view.ViewGroup;

import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import ads.mediation.AdLayout;
import ads.mediation.AdLog;
import ads.mediation.ad.Ad;
import ads.mediation.ad.AdListener;

public class VungleInterstitialAd implements Ad {
    public final String TAG = VungleInterstitialAd.class.getSimpleName();
    public String placementId;
    public Context context;
    public AdListener listener;

    public VungleInterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public static String getTag(VungleInterstitialAd ad) {
        return ad.TAG;
    }

    public static String getPlacementId(VungleInterstitialAd ad) {
        return ad.placementId;
    }

    public static AdListener getListener(VungleInterstitialAd ad) {
        return ad.listener;
    }

    @Override
    public void destroyLoader() {
        // Clearing both the field and the dispatcher entry stops load results and later play
        // events from reaching the old listener.
        listener = null;
        AdCallbackHolder.getInstance().removeListener(placementId);
    }

    @Override
    public boolean isLoaded() {
        // The SDK is asked each time instead of keeping a local flag, so an ad already used up by
        // a play reads as not loaded.
        return Vungle.canPlayAd(placementId);
    }

    @Override
    public void loadAd() {
        if (Vungle.isInitialized()) {
            // When an ad is already cached, success is reported at once and no request is made, so
            // the shared dispatcher gets no callback for this call.
            if (Vungle.canPlayAd(placementId)) {
                if (listener != null) listener.onAdLoaded();
                AdLog.log(TAG, placementId + "_onAdLoad");
            } else AdCallbackHolder.loadInterstitial(context, placementId);

        } else {
            AdLog.log(TAG, placementId + "_onAdLoadError-- isInitialized false");
            // An uninitialized SDK makes the load fail at once; nothing is queued to retry after
            // initialization.
            if (listener != null) listener.onAdFailed();
        }

    }

    @Override
    public void loadAd(AdLayout adLayout) {
        loadAd();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void showInto(ViewGroup adContainer) {
        // With nothing cached, the call only logs and no listener callback fires.
        if (Vungle.canPlayAd(placementId)) {
            AdConfig config = new AdConfig();
            AdLog.log(TAG, placementId+"-->Vungle.canplay--true");
            Vungle.playAd(placementId, config, new PlayCallbackAdapter(this));

        }else {
            AdLog.log(TAG, placementId+"-->Vungle.play.canplay--false");
        }
    }

    @Override
    public void setListener(AdListener adListener) {
        this.listener = adListener;
        // Registering by placement id replaces any listener that another ad object registered for
        // the same id; the next line also makes this placement the one the dispatcher logs.
        AdCallbackHolder.getInstance().addListener(placementId, this.listener);
        AdCallbackHolder.getInstance().setPlacementId(placementId);
    }
}
