/*
 * Callback that NotifyHandler calls on the main thread with each message it receives.
 */
package app.modules.notify.util;

import android.os.Message;

/**
 * Receives the messages of a NotifyHandler.
 */
public interface NotifyBarCallback {
    void handleMessage(Message msg);
}
