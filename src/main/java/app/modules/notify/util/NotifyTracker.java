/*
 * Turns a bar being switched on or off into a single NotifyEvent posted on the shared
 * NotifyEventCenter, with target and enabled passed through unchanged.
 */
package app.modules.notify.util;

import android.content.Context;

import app.module.notify.data.model.NotifyEvent;
import app.module.notify.util.NotifyEventCenter;

/**
 * Tells NotificationService that a bar was switched on or off (event 18); switching on makes it
 * take in what is already in the status bar.
 */
public class NotifyTracker {

    public static void track(Context context, boolean enabled, int target) {
        NotifyEventCenter.getInstance(context).post(new NotifyEvent(18, target, enabled));
    }
}
