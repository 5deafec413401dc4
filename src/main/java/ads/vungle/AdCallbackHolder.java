/*
 * Keeps one load callback for the whole process, so every interstitial load reports to a single
 * dispatcher that routes the result by placement id.
 */
package ads.vungle;

import android.content.Context;

import com.vungle.warren.Vungle;

public class AdCallbackHolder {
    /**
     * Shared by all interstitial placements; a listener stays registered on it until it is removed
     * by placement id.
     */
    public static final AdLoadDispatcher sharedCallback = new AdLoadDispatcher();

    public static void loadInterstitial(Context context, String placementId) {
        Vungle.loadAd(placementId, sharedCallback);
    }

    public static AdLoadDispatcher getInstance() {
        return sharedCallback;
    }
}
