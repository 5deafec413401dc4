/*
 * Rate-limits clicks app-wide: isClickAllowed returns true only when more than 400 ms have passed
 * since the last allowed click, and it records that time.
 */
package app.util;

public class ClickThrottle {

	//点击间隔阈值，单位毫秒
	private static final long CLICK_THRESHHOLD = 400;
	public static long lastClickTime = 0;

	public static synchronized boolean isClickAllowed() {
		boolean result;
		long now = System.currentTimeMillis();
		if ((now - lastClickTime) > CLICK_THRESHHOLD) {
			lastClickTime = now;
			result = true;
		} else {
			result = false;
		}
		return result;
	}
}
