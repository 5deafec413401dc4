package app.util;

import android.os.Message;

/**
 *  message receiving interface for {@link WeakHandler}
 */
public interface MessageListener {

	/**
	 * Called with each message the handler receives.
	 * @param message the received message
	 */
	void onMessageReceived(Message message);
}
