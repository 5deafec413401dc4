/*
 * Lifecycle callback that logs each activity callback with the activity's simple class name and
 * tracks whether any activity is started. Started and stopped callbacks move a counter up and
 * down. The foreground flag turns true on each start and turns false only when the counter falls
 * back to zero, and isForeground reports it.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ui.util.LogUtils;

public class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {
    public final String tag;
    /**
     * Counts activities between onActivityStarted and onActivityStopped; for example, A started, B
     * started, A stopped leaves 1, so foreground stays true.
     */
    public int startedCount;
    public boolean foreground;

    public ActivityLifecycleLogger() {
        tag = ActivityLifecycleLogger.class.getSimpleName();
    }

    public boolean isForeground() {
        return foreground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        LogUtils.debug(tag, activity.getClass().getSimpleName() + ">>>onActivityCreated");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtils.debug(tag, activity.getClass().getSimpleName() + ">>>onActivityDestroyed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtils.debug(tag, activity.getClass().getSimpleName() + ">>>onActivityPaused");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtils.debug(tag, activity.getClass().getSimpleName() + ">>>onActivityResumed");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        LogUtils.debug(tag, activity.getClass().getSimpleName() + ">>>onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtils.debug(tag, activity.getClass().getSimpleName() + ">>>onActivityStarted");
        startedCount++;
        foreground = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtils.debug(tag, activity.getClass().getSimpleName() + ">>>onActivityStopped");
        startedCount--;
        // When moving from A to B, B starts before A stops, so the count goes 1, 2, 1 and never
        // reports background during the switch.
        if (startedCount == 0) {
            foreground = false;
        }

    }
}
