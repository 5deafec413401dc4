/*
 * Hands an activity to AdSdkInitializer's initTcash setup.
 */
package app.ads;

import android.app.Activity;

import ads.mediation.AdSdkInitializer;

public class ActivityHelper {

    public static void initActivity(Activity activity) {
        AdSdkInitializer.initTcash(activity);
    }
}
