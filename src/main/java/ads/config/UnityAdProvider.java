/*
 * Adapts one Unity Ads placement to the mediation Ad interface. The constructor splits its id into
 * a network, which UnityAdsManager passes to Unity as the game ID, and a placement id. setListener
 * registers the caller's AdListener with the single shared UnityAdsListener, which later routes
 * SDK events for that placement back to it. loadAd initializes the SDK if needed and reports
 * success at once when the placement is already ready; otherwise the outcome arrives through the
 * shared listener. destroyLoader drops the listener here and in the shared map.
 */
package ads.config;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.unity3d.ads.UnityAds;

import ads.mediation.AdLayout;
import ads.mediation.AdLog;
import ads.mediation.ad.Ad;
import ads.mediation.ad.AdListener;

public class UnityAdProvider  implements Ad {
    public String tag = UnityAdProvider.class.getSimpleName();
    public AdListener listener;
    public Context context;
    public String network;
    public String placementId;

    /**
     * id must be non-null. Splitting at the first underscore turns "game_video" into network
     * "game" and placementId "video", and "a_b_c" into "a" and "b_c"; with no underscore both stay
     * null, so loadAd reports failure.
     */
    public UnityAdProvider(Context context, String id) {
        this.context = context;

        // id has the form "<network>_<placementId>"
        if(id.contains("_")){
            network=id.substring(0, id.indexOf("_"));
            placementId=id.substring(id.indexOf("_")+1);
        }


    }


    @Override
    public void loadAd(AdLayout layout) {
        loadAd();
    }

    @Override
    public void destroyLoader() {
        listener = null;
        UnityAdsManager.getListener().unregisterListener(placementId);

    }

    @Override
    public boolean isLoaded() {
        return UnityAds.isReady(placementId);
    }

    @Override
    public void loadAd() {
        // Every branch below assigns this flag, and when it ends true onAdLoaded fires
        // synchronously from this call.
        boolean isAvailable = true;
        if (TextUtils.isEmpty(network) || TextUtils.isEmpty(placementId)) {
            AdLog.log(tag, network + "_onAdLoadError" + " =====id is null=====");
            if (listener != null) {
                listener.onAdFailed();
            }

            isAvailable = false;
        } else {
            AdLog.log(tag, network + "=====context=====" + context.getClass().getSimpleName());

            if (context instanceof Activity) {
                if (!UnityAds.isInitialized()) {
                    UnityAdsManager.initialize(context, network);
                }

                if (UnityAds.isReady(placementId)) {
                    // Handle the ready placement here
                    AdLog.log(tag, network + "_onAdLoaded" + " isReady:" + placementId);

                    isAvailable = true;

                } else {
                    // Not ready yet: only NO_FILL fails here, and any other state leaves the
                    // result to the shared UnityAdsListener's ready, error or state-change
                    // callbacks.
                    isAvailable = false;
                    if (UnityAds.getPlacementState(placementId) == UnityAds.PlacementState.NO_FILL) {
                        // Handle the placement not filling here
                        AdLog.log(tag, network + "_onAdLoadError" + UnityAds.PlacementState.NO_FILL);
                        if (listener != null) {
                            listener.onAdFailed();
                        }
                    }
                }
            } else {
                isAvailable = false;
                AdLog.log(tag, network + "_onAdLoadError" + " =====ContextNotActivity=====");
                if (listener != null) {
                    listener.onAdFailed();
                }

            }


        }
        if (isAvailable) {
            if (listener != null) {
                listener.onAdLoaded();

            }
        }
    }
        @Override
        public void showInto (ViewGroup container){
            AdLog.log(tag, network + "_showAd");
            if (context instanceof Activity) {
                if (UnityAds.isReady(placementId)) {
                    UnityAds.show((Activity) context, placementId);
                }
            }
        }

        @Override
        public void setListener (AdListener listener){
            this.listener = listener;
            // These settings are global on the shared listener, so the provider that called
            // setListener last decides which placement is logged and with what prefix.
            UnityAdsManager.getListener().registerListener(placementId, this.listener);
            UnityAdsManager.getListener().setTargetPlacement(placementId);
            UnityAdsManager.getListener().setLogPrefix(network);
        }

        @Override
        public void onPause () {

        }

        @Override
        public void onResume () {

        }
    }
