/*
 * Binds a HomeKeyEvent to a reflected no-argument method and to the object that HomeKeyManager
 * invokes it on.
 */
package app.system.events;

import device.event.HomeKeyEvent;

import java.lang.reflect.Method;

public class ReasonListenerEntry {
	public HomeKeyEvent event;
	public Method method;
	public Object target;

	public HomeKeyEvent getEvent() {
		return event;
	}

	public Method getMethod() {
		return method;
	}

	public Object getTarget() {
		return target;
	}

}
