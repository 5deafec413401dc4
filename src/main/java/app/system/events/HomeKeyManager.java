/*
 * Singleton that watches close-system-dialogs broadcasts to detect Home and recent-apps presses,
 * and invokes the matching listener entries by reflection. register keeps the application context
 * and registers the receiver only once. A recent-apps reason dispatches RECENT_APP, clears ready
 * and posts a reset message three seconds later, which HomeKeyCallback uses to set ready back to
 * true. A homekey reason dispatches HOME only while ready is true, and then sets ready to true.
 */
package app.system.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

import app.ui.util.LogUtils;
import device.event.HomeKeyEvent;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

public class HomeKeyManager {
	public final String tag;
	public static HomeKeyManager instance;
	public boolean registered;
	/**
	 * False between a recent-apps press and either the next Home press or the delayed reset. For
	 * example, pressing recent apps and then Home within three seconds suppresses that one HOME.
	 */
	public boolean ready;
	public HomeKeyReceiver receiver;
	public HashMap<String, ArrayList<ReasonListenerEntry>> listeners;
	/**
	 * The value carried by the delayed message; it must match the what value that HomeKeyCallback
	 * checks.
	 */
	public final int resetMessage;
	public Handler handler;
	public Context context;

	public HomeKeyManager() {
		tag = HomeKeyManager.class.getSimpleName();
		registered = false;
		ready = true;
		resetMessage = 1;
		// Handler(Callback) binds to the Looper of the thread that builds it, so getInstance must
		// first run on a thread that has a Looper, such as the main thread.
		handler = new Handler(new HomeKeyCallback(this));
		receiver = new HomeKeyReceiver();
		listeners = new HashMap<String, ArrayList<ReasonListenerEntry>>();
	}

	/**
	 * 单例模式
	 */
	public static HomeKeyManager getInstance() {
		if (null == instance) {
			synchronized (HomeKeyManager.class) {
				if (null == instance) {
					instance = new HomeKeyManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 注册关闭系统对话框广播接收器
	 */
	public void register(Context context) {
		if (!registered) {
			this.context = context.getApplicationContext();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
			this.context.registerReceiver(receiver, intentFilter);
			registered = true;
		}
	}

	/**
	 * 分发按键事件
	 */
	public final void dispatchEvent(HomeKeyEvent event) {
		if (listeners.isEmpty()) {
			return;
		}
		Iterator<Entry<String, ArrayList<ReasonListenerEntry>>> iterator = listeners
				.entrySet().iterator();
		while (iterator.hasNext()) {
			ArrayList<ReasonListenerEntry> listenerList = iterator.next()
					.getValue();
			if (null == listenerList)
				continue;
			Iterator<ReasonListenerEntry> listeners = listenerList.iterator();
			while (listeners.hasNext()) {
				ReasonListenerEntry entry = listeners.next();
				// Listener methods are invoked with no arguments, unlike the battery listeners.
				if (null != entry && null != entry.getTarget()
						&& entry.getEvent() == event) {
					try {
						entry.getMethod().invoke(entry.getTarget());
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	private class HomeKeyReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (null != intent && null != intent.getAction()) {
				String action = intent.getAction();
				if (TextUtils.isEmpty(action)) {
					return;
				}
				if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS
						.equalsIgnoreCase(action)) {
					String reason = intent
							.getStringExtra("reason");
					if (!TextUtils.isEmpty(reason)) {
						if ("recentapps"
								.equalsIgnoreCase(reason)) {
							// 有最近任务按钮时
							dispatchEvent(HomeKeyEvent.RECENT_APP);

							/**
							 * 按最近任务后将ready置为false，下一次home事件不分发，3秒后由延迟消息恢复
							 */
							ready = false;
							handler.sendEmptyMessageDelayed(resetMessage, 3000);
						} else if ("homekey"
								.equalsIgnoreCase(reason)) {
							// 点击了Home键
							/**
							 * 当ready=false时，不分发此次home事件。
							 */
							LogUtils.debug(tag, "home");
							if (ready) {
								LogUtils.debug(tag, "is M");
								dispatchEvent(HomeKeyEvent.HOME);
							}
							// Resetting ready here means only the first Home press after recent
							// apps is skipped, even if the reset message has not yet arrived.
							ready = true;
						}
					}
				}
			}
		}
	}
}
