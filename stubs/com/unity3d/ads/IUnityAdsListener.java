// Stand-in for Unity Ads (com.unity3d.ads 3.x, not on Maven Central): no network; a placement of a
// numeric game id with a word placement id is ready with a placeholder ad, another is NO_FILL.
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
