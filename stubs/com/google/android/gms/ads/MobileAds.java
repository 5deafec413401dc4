// Stand-in for Google AdMob (play-services-ads, not on Maven Central): no network; a unit id in
// AdMob's form (ca-app-pub-<digits>/<digits>) fills with a placeholder ad, another answers no fill.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    static final String UNIT_ID = "ca-app-pub-\\d+/\\d+";
    static boolean initialized;
    static boolean muted;

    public static void initialize(Context context) {
        initialized = true;
    }

    /**
     * Only stored in this stub, whose placeholder ads play no sound.
     */
    public static void setAppMuted(boolean muted) {
        MobileAds.muted = muted;
    }
}
