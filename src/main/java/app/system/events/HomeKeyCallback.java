/*
 * Handler callback that lets the owning home-key manager dispatch Home presses again when the
 * delayed message with what 1 arrives.
 */
package app.system.events;

import android.os.Handler;
import android.os.Message;

public class HomeKeyCallback implements Handler.Callback {
	public final HomeKeyManager owner;

	public HomeKeyCallback(HomeKeyManager owner) {
		this.owner = owner;
	}

	// 延迟消息到达后恢复home键事件的分发
	@Override
	public boolean handleMessage(Message message) {
		if (message.what == 1) {
			owner.ready = true;
		}
		return false;
	}
}
