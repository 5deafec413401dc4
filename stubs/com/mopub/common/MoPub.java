// Stand-in for the MoPub SDK (not on Maven Central): no network; an ad unit id in MoPub's form
// (32 hex digits) fills with a placeholder ad, another answers no fill.
package com.mopub.common;

import android.content.Context;

import standin.ads.Placeholder;

public class MoPub {

    public static final String AD_UNIT_ID = "[0-9a-f]{32}";
    private static boolean initialized;

    public static void initializeSdk(Context context, SdkConfiguration configuration,
                                     SdkInitializationListener listener) {
        // This stub ignores the configuration's ad unit id, which the real MoPub SDK uses to
        // start.
        Placeholder.post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onInitializationFinished();
            }
        });
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }
}
