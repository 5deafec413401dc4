/*
 * Binds a ScreenEvent to a reflected no-argument method and to the object that ScreenStateManager
 * invokes it on.
 */
package app.system.events;

import device.event.ScreenEvent;

import java.lang.reflect.Method;

public class ScreenListenerEntry {
	public ScreenEvent event;
	public Method method;
	public Object target;

	public ScreenEvent getEvent() {
		return event;
	}

	public Method getMethod() {
		return method;
	}

	public Object getTarget() {
		return target;
	}

}
