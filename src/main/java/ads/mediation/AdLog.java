/*
 * Writes debug logs to logcat only when debugging is on, which initSdks sets from its isDebug
 * flag. A tag "fb_init" logs as "ads--->fb_init".
 */
package ads.mediation;

import android.util.Log;

public class AdLog {

  public static String logPrefix = "ads--->";
  public static boolean debugEnabled = false;

  public static void setDebugEnabled(boolean debugEnabled) {
    AdLog.debugEnabled = debugEnabled;
  }

  public static void log(String tag,String msg) {
    if(debugEnabled) {
      Log.d(logPrefix + tag, msg);
    }
  }


}
