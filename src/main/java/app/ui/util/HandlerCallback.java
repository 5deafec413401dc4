/*
 * Receives the messages that WeakHandler.handleMessage forwards on the handler's thread.
 */
package app.ui.util;

import android.os.Message;

public interface HandlerCallback {
    void onMessageReceived(Message msg);
}
