/*
 * Binds a BatteryEvent to a reflected method and to the object it is invoked on during battery
 * dispatch.
 */
package app.system.events;

import device.event.BatteryEvent;

import java.lang.reflect.Method;

public class ListenerEntry {
	public BatteryEvent event;
	public Method method;
	public Object target;

	public BatteryEvent getEvent() {
		return event;
	}

	public Method getMethod() {
		return method;
	}

	public Object getTarget() {
		return target;
	}

}
