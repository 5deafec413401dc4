/*
 * Process-wide singleton that listens for battery broadcasts and passes them by reflection to
 * listener entries. register must run once, with any Context, before broadcasts arrive; it keeps
 * the application context and registers the inner receiver for battery-changed, power-connected
 * and power-disconnected actions. The receiver turns a battery-changed intent into a BatteryInfo
 * for dispatchBatteryEvent, and maps power connect or disconnect onto dispatchEvent with the
 * matching BatteryEvent. Both dispatchers walk every list in the listeners map and invoke the
 * stored method on its target when the entry's event matches.
 */
package app.system.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.TextUtils;

import app.battery.state.BatteryInfo;
import app.ui.util.LogUtils;
import device.event.BatteryEvent;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

/**
 * 电量变化监听的管理类
 */
public class BatteryReceiverManager {
	public final String tag;
	public static BatteryReceiverManager instance;
	public boolean registered;
	public BatteryReceiver receiver;
	/**
	 * Keyed by a string, and each value is a list of entries; a null list is skipped during
	 * dispatch.
	 */
	public HashMap<String, ArrayList<ListenerEntry>> listeners;
	public Context context;

	public BatteryReceiverManager() {
		tag = BatteryReceiverManager.class.getSimpleName();
		registered = false;
		receiver = new BatteryReceiver();
		listeners = new HashMap<String, ArrayList<ListenerEntry>>();
	}

	/**
	 * 单例模式
	 */
	public static BatteryReceiverManager getInstance() {
		// Double-checked creation: the outer test avoids locking once the instance exists, and the
		// inner test stops two threads that both passed the first check from each building an
		// instance.
		if (null == instance) {
			synchronized (BatteryReceiverManager.class) {
				if (null == instance) {
					instance = new BatteryReceiverManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 注册电源广播接收器
	 */
	public void register(Context context) {
		if (!registered) {
			// The application context is kept because this singleton outlives any single activity
			// that might be passed in.
			this.context = context.getApplicationContext();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
			intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
			intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
			this.context.registerReceiver(receiver, intentFilter);
			registered = true;
		}
	}

	/**
	 * 分发电源连接状态
	 */
	public final void dispatchEvent(BatteryEvent event) {

        LogUtils.debug(tag, "" + listeners.isEmpty());
		if(listeners.isEmpty()) {
			return;
		}
		Iterator<Entry<String, ArrayList<ListenerEntry>>> iterator = listeners
				.entrySet().iterator();
		while (iterator.hasNext()) {
			ArrayList<ListenerEntry> listenerList = iterator.next().getValue();
			if(null == listenerList) continue;
			Iterator<ListenerEntry> listeners = listenerList.iterator();
			while (listeners.hasNext()) {
				ListenerEntry entry = listeners.next();
				// Only entries that have a target, a method and the same event are invoked, so
				// each listener method must accept one BatteryInfo argument.
				if (null != entry && null != entry.getTarget()
						&& null != entry.getMethod()
						&& entry.getEvent() == event) {
					// Reflection failures are printed, and the loop moves on to the next entry.
					try {
						entry.getMethod().invoke(entry.getTarget(), new BatteryInfo());
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * 分发电量信息
	 */
	public final void dispatchBatteryEvent(BatteryInfo info) {
		if(listeners.isEmpty()) {
			return;
		}
		
		Iterator<Entry<String, ArrayList<ListenerEntry>>> iterator = listeners
				.entrySet().iterator();
		while (iterator.hasNext()) {
			ArrayList<ListenerEntry> listenerList = iterator.next().getValue();
			if(null == listenerList) continue;
			Iterator<ListenerEntry> listeners = listenerList.iterator();
			while (listeners.hasNext()) {
				ListenerEntry entry = listeners.next();
				if (null != entry && null != entry.getTarget()
						&& null != entry.getMethod()
						&& entry.getEvent() == BatteryEvent.BATTERY_CHANGE) {
					try {
						entry.getMethod().invoke(entry.getTarget(), info);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	private class BatteryReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (null != intent && null != intent.getAction()) {
				String action = intent.getAction();
				if (TextUtils.isEmpty(action)) {
					return;
				}
				if (Intent.ACTION_BATTERY_CHANGED.equalsIgnoreCase(action)) {
					LogUtils.debug(tag, "charge change");
					// level and scale give the charge as a fraction, for example level 45 out of
					// scale 100.
					int current = intent.getExtras().getInt("level");// 当前电量
					int total = intent.getExtras().getInt("scale");// 总电量
					int temperature = intent.getIntExtra("temperature", 0);// 温度
					int state = intent.getIntExtra("status",
							BatteryManager.BATTERY_STATUS_UNKNOWN);
					// The temperature extra is in tenths of a degree Celsius, so 315 becomes 31.5.
					float temp = temperature * 0.1f;
					BatteryInfo info = new BatteryInfo(total, current, temp,
							state);
					dispatchBatteryEvent(info);
				} else if (Intent.ACTION_POWER_CONNECTED
						.equalsIgnoreCase(action)) {
					// 连接电源
					LogUtils.debug(tag, "power connected");
					dispatchEvent(BatteryEvent.BATTERY_CONNECTED);
				} else if (Intent.ACTION_POWER_DISCONNECTED
						.equalsIgnoreCase(action)) {
					LogUtils.debug(tag, "power disconnected");
					dispatchEvent(BatteryEvent.BATTERY_DISCONNECTED);
				}
			}
		}
	}
}
