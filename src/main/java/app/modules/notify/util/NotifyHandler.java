/*
 * Routes messages to a NotifyBarCallback on the main thread while holding the callback only
 * weakly, so a queued message never keeps the bar alive. Once the callback has been collected,
 * messages are dropped without any error.
 */
package app.modules.notify.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler that passes its messages to a weakly held NotifyBarCallback.
 */
public class NotifyHandler extends Handler {
    private final WeakReference<NotifyBarCallback> callback;

    public NotifyHandler(NotifyBarCallback callback) {
        super(Looper.getMainLooper());
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        NotifyBarCallback target = callback.get();
        if (target != null) target.handleMessage(msg);
    }
}
