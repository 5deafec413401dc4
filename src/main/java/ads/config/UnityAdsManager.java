/*
 * Holds the single UnityAdsListener every placement shares and initializes the SDK with it.
 */
package ads.config;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.UnityAds;

public class UnityAdsManager {

    public static final UnityAdsListener listener = new UnityAdsListener();
    public static void initialize(Context context, String networkId){
        // The context must be an Activity or the cast throws.
        UnityAds.initialize((Activity) context,networkId,listener, true);
    }


    public static UnityAdsListener getListener() {
        return listener;
    }




}
