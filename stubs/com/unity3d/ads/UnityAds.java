// Stand-in for Unity Ads (com.unity3d.ads 3.x, not on Maven Central): no network; a placement of a
// numeric game id with a word placement id is ready with a placeholder ad, another is NO_FILL.
package com.unity3d.ads;

import android.app.Activity;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.LinkedHashSet;
import java.util.Set;

import standin.ads.Placeholder;

public final class UnityAds {

    public enum PlacementState { READY, NOT_AVAILABLE, DISABLED, WAITING, NO_FILL }

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, SHOW_ERROR }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static IUnityAdsListener listener;
    private static String gameId;
    private static boolean initialized;
    private static boolean initializing;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.listener = listener;
        UnityAds.gameId = gameId;
        if (initializing) {
            return;
        }
        // This stub ignores testMode, while the real SDK serves test ads when it is true.
        initializing = true;
        Placeholder.post(() -> {
            initialized = true;
            // Here only placements queried before initialization get ready and state-change
            // callbacks, while the real SDK reports each placement of the game as it becomes
            // ready.
            for (String placementId : asked) {
                PlacementState state = getPlacementState(placementId);
                if (UnityAds.listener instanceof IUnityAdsExtendedListener) {
                    ((IUnityAdsExtendedListener) UnityAds.listener)
                            .onUnityAdsPlacementStateChanged(placementId, PlacementState.WAITING, state);
                }
                if (state == PlacementState.READY) {
                    UnityAds.listener.onUnityAdsReady(placementId);
                }
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isReady(String placementId) {
        return getPlacementState(placementId) == PlacementState.READY;
    }

    public static PlacementState getPlacementState(String placementId) {
        if (!initialized) {
            asked.add(placementId);
            return PlacementState.WAITING;
        }
        return Placeholder.fills(gameId, "\\d+") && Placeholder.fills(placementId, "\\w+")
                ? PlacementState.READY : PlacementState.NO_FILL;
    }

    public static void show(Activity activity, String placementId) {
        if (!isReady(placementId)) {
            listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId);
            return;
        }
        Placeholder.showFullScreen(activity, new Placeholder.FullScreenListener() {
            @Override
            public void onShown() {
                listener.onUnityAdsStart(placementId);
            }

            @Override
            public void onClicked() {
                if (listener instanceof IUnityAdsExtendedListener) {
                    ((IUnityAdsExtendedListener) listener).onUnityAdsClick(placementId);
                }
            }

            @Override
            public void onClosed() {
                // This stub always reports COMPLETED, while the real SDK reports SKIPPED when the
                // user skips the ad.
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }
}
