/*
 * Sends debug and error logs to Logcat with an "acme--->" tag prefix, but only while the public
 * enabled flag is true.
 */
package app.ui.util;

import android.util.Log;

public class LogUtils {
    public static boolean enabled = true;
    public static void debug(String tag,String msg){
        if (enabled){
            Log.d("acme--->"+tag, msg);
        }
    }
    public static void error(String tag,String msg){
        if (enabled){
            Log.e("acme--->"+tag, msg);
        }
    }
}
