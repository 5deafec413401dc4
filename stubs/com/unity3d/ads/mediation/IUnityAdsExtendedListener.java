// Stand-in for Unity Ads (com.unity3d.ads 3.x, not on Maven Central): no network; a placement of a
// numeric game id with a word placement id is ready with a placeholder ad, another is NO_FILL.
package com.unity3d.ads.mediation;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public interface IUnityAdsExtendedListener extends IUnityAdsListener {
    void onUnityAdsClick(String placementId);

    void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState,
                                         UnityAds.PlacementState newState);
}
