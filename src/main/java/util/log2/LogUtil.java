/*
 * Error, info and debug logging to Android's Log, all switched off together by the static flag.
 * Joining each argument with an empty string turns a null tag or message into the text "null"
 * before it reaches Log.
 */
package util.log2;

import android.util.Log;

public class LogUtil {
    public static boolean enabled = true;

    public LogUtil() {
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e("" + tag, "" + msg);
        }

    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i("" + tag, "" + msg);
        }

    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d("" + tag, "" + msg);
        }

    }
}
