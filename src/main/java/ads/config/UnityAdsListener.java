/*
 * Receives the Unity Ads SDK callbacks it was given at initialization and forwards each one to the
 * AdListener registered under that placement id, ignoring placements with none. Only events for
 * targetPlacement are written to the log, prefixed with logPrefix. Registration, target and prefix
 * are set by UnityAdProvider.setListener, and each placement's entry is removed by its
 * destroyLoader.
 */
package ads.config;

import android.text.TextUtils;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import ads.mediation.AdLog;
import ads.mediation.ad.AdListener;

import java.util.HashMap;
import java.util.Map;

public class UnityAdsListener implements IUnityAdsExtendedListener {
    public String tag = UnityAdProvider.class.getSimpleName();
    /**
     * One listener per placement id; registering the same id again replaces the previous listener.
     */
    public final Map<String, AdListener> listeners;
    public String targetPlacement;
    public String logPrefix;

    public void setLogPrefix(String logPrefix) {
        this.logPrefix = logPrefix;
    }

    public UnityAdsListener() {
        listeners = new HashMap<>();
    }
    public void registerListener(String placementId,AdListener listener){
        listeners.put(placementId,listener);
    }
    public void unregisterListener(String placementId){
        listeners.remove(placementId);
    }

    public void setTargetPlacement(String targetPlacement) {
        this.targetPlacement = targetPlacement;
    }

    @Override
    public void onUnityAdsClick(String s) {
        if (TextUtils.equals(targetPlacement,s)){
            AdLog.log(tag,logPrefix+"_onAdClick"+ s);
        }
        AdListener listener=listeners.get(s);
        if (listener!=null){
            listener.onAdClicked();
        }
    }

    /**
     * The third argument is the new state. Nothing is logged for state changes, and moves into any
     * state other than NO_FILL are not forwarded.
     */
    @Override
    public void onUnityAdsPlacementStateChanged(String s, UnityAds.PlacementState placementState, UnityAds.PlacementState placementState1) {
        // A placement that turns out NO_FILL after the load asked fails it, as loadAd does.
        AdListener listener=listeners.get(s);
        if (listener!=null && placementState1==UnityAds.PlacementState.NO_FILL){
            listener.onAdFailed();
        }
    }

    /**
     * An error for a placement with no registered listener is only logged, and only when it
     * matches targetPlacement.
     */
    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        if (TextUtils.equals(targetPlacement,s)){
            AdLog.log(tag,logPrefix+"_onAdLoadError"+ s+"error"+unityAdsError.toString());
        }
        AdListener listener=listeners.get(s);
        if (listener!=null){
            listener.onAdFailed();
        }

    }

    /**
     * Runs whatever the FinishState is: the listener hears onAdClosed and then openMainActivity,
     * in that order.
     */
    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        if (TextUtils.equals(targetPlacement,s)){
            AdLog.log(tag,logPrefix+"_onAdClosed"+ s);
        }
        AdListener listener=listeners.get(s);
        if (listener!=null){
            listener.onAdClosed();
            listener.openMainActivity();
        }

    }


    @Override
    public void onUnityAdsReady(String s) {
        if (TextUtils.equals(targetPlacement,s)) {
            AdLog.log(tag,logPrefix+"_onAdLoaded:" + s);
        }
        AdListener listener=listeners.get(s);
        if (listener!=null){
            listener.onAdLoaded();

        }
    }

    @Override
    public void onUnityAdsStart(String s) {
        if (TextUtils.equals(targetPlacement,s)) {
            AdLog.log(tag,logPrefix+"_onAdDisplayed" + s);
        }
        AdListener listener=listeners.get(s);
        if (listener!=null){
            listener.onAdShown();
        }
    }
}
