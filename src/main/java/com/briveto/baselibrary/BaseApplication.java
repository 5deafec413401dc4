/*
 * Keeps a static reference to the application, registers an activity lifecycle tracker and
 * initialises SoulPermission at process start. Both fields are set in onCreate, so before that
 * getInstance returns null and isInForeground returns false.
 */
package com.briveto.baselibrary;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.qw.soul.permission.SoulPermission;
import app.lifecycle.ActivityLifecycleLogger;

public class BaseApplication extends MultiDexApplication {

    public static BaseApplication instance;
    public ActivityLifecycleLogger lifecycleCallbacks;

    public static Context getInstance() {
        return instance;
    }


    public boolean isInForeground() {
        return lifecycleCallbacks != null && lifecycleCallbacks.isForeground();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        lifecycleCallbacks = new ActivityLifecycleLogger();
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        SoulPermission.init(this);
    }

}
