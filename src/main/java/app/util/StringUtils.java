/*
 * A log method that takes a string and does nothing with it.
 */
package app.util;

public class StringUtils {

	public static void log(String s) {
	}
}
