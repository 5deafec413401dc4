/*
 * Lazily builds one process-wide Observable, so every caller of getInstance shares the same
 * observers.
 */
package app.modules.notify.util;

import android.content.Context;

import java.util.Observable;

/**
 * Carries NotifyMessageEvents to NotificationService.
 */
public class NotifyMessageObservable extends Observable {

    private static NotifyMessageObservable instance;

    /**
     * synchronized keeps two first callers on different threads from each creating an instance.
     */
    public static synchronized NotifyMessageObservable getInstance(Context context) {
        if (instance == null) instance = new NotifyMessageObservable();
        return instance;
    }
}
