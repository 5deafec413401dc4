/*
 * Debug logging gated by a global flag; every tag gets a fixed prefix, so these messages can be
 * filtered together in logcat.
 */
package util.log2;

import android.util.Log;

public class DebugLog {
    public static boolean enabled = true;

    public DebugLog() {
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d("acme-->ads--->"+tag,msg);
        }

    }
}
