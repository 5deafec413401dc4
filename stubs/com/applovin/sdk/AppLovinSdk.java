// Stand-in for the AppLovin SDK (not on Maven Central): no network; a zone id in AppLovin's form
// (16 hex digits) fills with a placeholder ad, another answers no fill.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {

    private static AppLovinSdk instance;
    private final Context context;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private final AppLovinAdService adService = new AppLovinAdService();
    private boolean initialized;

    private AppLovinSdk(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only sets a flag in this stub, which nothing reads, so ads load without it; the AppLovin SDK
     * sets itself up here.
     */
    public static void initializeSdk(Context context) {
        getInstance(context).initialized = true;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(context);
        }
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
