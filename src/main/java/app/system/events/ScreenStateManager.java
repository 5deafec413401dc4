/*
 * Singleton that registers once for screen-on, screen-off and user-present broadcasts and turns
 * each into a ScreenEvent. dispatchScreenEvent looks up each name in the listeners map and, on
 * each matching entry, invokes the method by reflection with no arguments on its target. register
 * must run before any events arrive, and it keeps the application context rather than the Context
 * passed in.
 */
package app.system.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import app.ui.util.LogUtils;
import device.event.ScreenEvent;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ScreenStateManager {
	public final String tag;
	public static ScreenStateManager instance;
	public boolean registered;
	public ScreenReceiver receiver;
	public HashMap<String, ArrayList<ScreenListenerEntry>> listeners;
	public Context context;

	public ScreenStateManager() {
		tag = ScreenStateManager.class.getSimpleName();
		listeners = new HashMap<String, ArrayList<ScreenListenerEntry>>();
		receiver = new ScreenReceiver();
		registered = false;
	}

	/**
	 * 单例模式
	 */
	public static ScreenStateManager getInstance() {
		// Double-checked creation, as in the other managers: only a caller that finds null under
		// the lock builds the instance.
		if (null == instance) {
			synchronized (ScreenStateManager.class) {
				if (null == instance) {
					instance = new ScreenStateManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 注册广播接收器
	 */
	public void register(Context context) {
		// Once registered, later calls do nothing, even when given a different Context.
		if (!registered) {
			this.context = context.getApplicationContext();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(Intent.ACTION_SCREEN_ON);
			intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
			// USER_PRESENT arrives after the keyguard is dismissed, so SCREEN_ON and
			// SCREEN_PRESENT can come as separate events for one wake-up.
			intentFilter.addAction(Intent.ACTION_USER_PRESENT);
			this.context.registerReceiver(receiver, intentFilter);
			registered = true;
		}
	}

	/**
	 * 分发屏幕状态
	 */
	public final void dispatchScreenEvent(ScreenEvent event) {
		if(listeners.isEmpty()) {
			return;
		}
		Iterator<String> iterator = listeners.keySet().iterator();
		while (iterator.hasNext()) {
			String name = iterator.next();
			ArrayList<ScreenListenerEntry> listenerList = listeners.get(name);
			if(null == listenerList) return;
			Iterator<ScreenListenerEntry> listeners = listenerList.iterator();
			while (listeners.hasNext()) {
				ScreenListenerEntry entry = listeners.next();
				// An entry needs a target and the same event; its method is invoked with no
				// arguments, and access or invocation failures are printed without stopping the
				// loop.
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
	
	private class ScreenReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			if (null != intent && null != intent.getAction()) {
				String action = intent.getAction();
				if (TextUtils.isEmpty(action)) {
					return;
				}
				
				if (Intent.ACTION_SCREEN_OFF.equalsIgnoreCase(action)) {
					//屏幕息屏
					LogUtils.debug(tag, "screen_off");
					dispatchScreenEvent(ScreenEvent.SCREEN_OFF);
				} else if(Intent.ACTION_SCREEN_ON.equalsIgnoreCase(action)) {
					//屏幕亮屏
					LogUtils.debug(tag, "screen_on");
					dispatchScreenEvent(ScreenEvent.SCREEN_ON);
				} else if(Intent.ACTION_USER_PRESENT.equalsIgnoreCase(action)){
					//用户解锁完成
					LogUtils.debug(tag, "screen_present");
					dispatchScreenEvent(ScreenEvent.SCREEN_PRESENT);
				}
			}
		}
		
	}
}
