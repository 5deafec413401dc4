/*
 * Starts the ad mediation SDKs once, when the application process is created and before any
 * activity runs.
 */
package com.briveto.admodule.test;

import androidx.multidex.MultiDexApplication;

import ads.mediation.AdSdkInitializer;

public class BaseApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AdSdkInitializer.initSdks(this, true, "YOUR_APP_ID", null);
    }


}
