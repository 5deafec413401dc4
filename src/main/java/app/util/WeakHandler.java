/*
 * Forwards each message to a weakly held MessageListener, so the handler does not keep the
 * listener alive; messages that arrive after it is collected are dropped.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

	public WeakReference<MessageListener> listenerRef;

	public WeakHandler(MessageListener listener) {
		listenerRef = new WeakReference<MessageListener>(listener);
	}

	@Override
	public void handleMessage(Message msg) {
		if (listenerRef == null || listenerRef.get() == null) {
			return;
		}

		listenerRef.get().onMessageReceived(msg);
	}
}
