/*
 * Handler that passes each message to a weakly held HandlerCallback, so pending messages don't
 * keep the callback alive; once it is collected, messages are dropped.
 */
package app.ui.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

    /**
     * Use WeakReference to hold the callback to avoid possible memory leak.
     */
    public WeakReference<HandlerCallback> callbackRef;

    public WeakHandler(HandlerCallback callback) {
        // The no-argument constructor uses the creating thread's Looper, which must exist.
        super();
        callbackRef = new WeakReference<>(callback);
    }


    @Override
    public void handleMessage(Message msg) {
        if (callbackRef != null) {
            if (callbackRef.get() != null) {
                callbackRef.get().onMessageReceived(msg);
            }
        }
    }
}
