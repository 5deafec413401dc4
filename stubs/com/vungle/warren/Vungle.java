// Stand-in for the Vungle SDK (com.vungle.warren, not on Maven Central): no network; an app id of 24
// hex digits starts it, a placement id in Vungle's form (NAME-digits) fills with a placeholder ad,
// another answers no fill.
package com.vungle.warren;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import standin.ads.Placeholder;

public class Vungle {

    private static final String PLACEMENT_ID = "[A-Z0-9_]+-\\d+";
    private static final Set<String> loaded = new HashSet<>();
    private static Context context;
    private static boolean initialized;

    public static void init(String appId, Context context, InitCallback callback) {
        Placeholder.post(() -> {
            if (Placeholder.fills(appId, "[0-9a-f]{24}")) {
                Vungle.context = context.getApplicationContext();
                initialized = true;
                callback.onSuccess();
            } else {
                callback.onError(new IllegalArgumentException("Unknown app id"));
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean canPlayAd(String placementId) {
        return loaded.contains(placementId);
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        Placeholder.post(() -> {
            if (initialized && Placeholder.fills(placementId, PLACEMENT_ID)) {
                loaded.add(placementId);
                callback.onAdLoad(placementId);
            } else {
                callback.onError(placementId, new IllegalStateException("No fill"));
            }
        });
    }

    /**
     * This stub ignores config, while in the real SDK it sets playback options for the ad.
     */
    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        if (!loaded.remove(placementId)) {
            Placeholder.post(() -> callback.onError(placementId, new IllegalStateException("Not loaded")));
            return;
        }
        Placeholder.showFullScreen(context, new Placeholder.FullScreenListener() {
            boolean clicked;

            @Override
            public void onShown() {
                callback.onAdStart(placementId);
            }

            @Override
            public void onClicked() {
                clicked = true;
            }

            @Override
            public void onClosed() {
                // This stub always reports the ad as completed, while the real SDK reports false
                // when the user closes it early.
                callback.onAdEnd(placementId, true, clicked);
            }
        });
    }

    public static VungleNativeAd getNativeAd(String placementId, AdConfig config, PlayAdCallback callback) {
        if (!loaded.remove(placementId)) {
            Placeholder.post(() -> callback.onError(placementId, new IllegalStateException("Not loaded")));
            return null;
        }
        Placeholder.post(() -> callback.onAdStart(placementId));
        return new VungleNativeAd(context);
    }
}
