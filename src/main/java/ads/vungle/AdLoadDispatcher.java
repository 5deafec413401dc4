/*
 * Receives Vungle load results for every interstitial placement and forwards each one to the
 * listener registered under that placement id. Interstitial ads register in setListener and
 * unregister in destroyLoader. A result for a placement with no listener is dropped. Only the
 * placement most recently passed to setPlacementId is logged, but results for every registered
 * placement are dispatched.
 */
package ads.vungle;

import android.text.TextUtils;

import com.vungle.warren.LoadAdCallback;

import java.util.HashMap;
import java.util.Map;

import ads.config.UnityAdProvider;
import ads.mediation.AdLog;
import ads.mediation.ad.AdListener;

public class AdLoadDispatcher implements LoadAdCallback {
    /**
     * Holds one listener per placement id; adding again for the same id replaces the earlier
     * listener.
     */
    public final Map<String, AdListener> listeners = new HashMap<>();
    public String placementId;
    public String TAG = UnityAdProvider.class.getSimpleName();

    public void addListener(String placementId, AdListener listener) {
        listeners.put(placementId, listener);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void onAdLoad(String placementId) {
        // Logging is limited to the last placement set, while the lookup below still runs for any
        // placement.
        if (TextUtils.equals(this.placementId, placementId)) {
            AdLog.log(TAG, this.placementId + "_onAdLoaded:" + placementId);
        }
        // A missing entry gives null here, so a result that arrives after removeListener reaches
        // no one.
        AdListener listener = listeners.get(placementId);
        if (listener != null) {
            listener.onAdLoaded();
        }

    }

    @Override
    public void onError(String placementId, Throwable throwable) {
        if (TextUtils.equals(this.placementId, placementId)) {
            AdLog.log(TAG, this.placementId + "_onAdLoadError" + placementId + "error" + throwable.toString());
        }
        AdListener listener = listeners.get(placementId);
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    public void removeListener(String placementId) {
        listeners.remove(placementId);
    }

}
