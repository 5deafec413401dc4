/*
 * A process-wide observable for NotifyEvents. post marks it changed before notifying, so every
 * event reaches the observers. notifyEvent wraps a redraw event of type 17 for one target.
 */
package app.module.notify.util;

import android.content.Context;

import java.util.Observable;

import app.module.notify.data.model.NotifyEvent;
import app.ui.util.SpUtils;

/**
 * Carries NotifyEvents between the notification screens and NotificationService.
 */
public class NotifyEventCenter extends Observable {

    private static NotifyEventCenter instance;

    public static synchronized NotifyEventCenter getInstance(Context context) {
        if (instance == null) instance = new NotifyEventCenter();
        return instance;
    }

    public void post(NotifyEvent event) {
        setChanged();
        notifyObservers(event);
    }

    /** The stored messages changed: the bar of this target is redrawn. */
    public static void notifyEvent(Context context, int target) {
        getInstance(context).post(new NotifyEvent(17, target, true));
    }

    public static void setIconStyle(Context context, int style) {
        // The style is only stored under NOTIFY_ICON_STYLE; no event is posted.
        SpUtils.getInstance(context).putInt("NOTIFY_ICON_STYLE", style);
    }
}
