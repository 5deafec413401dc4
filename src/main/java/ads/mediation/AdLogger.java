/*
 * Forwards a message to the listener set on AdSdkInitializer and drops it when none is set.
 */
package ads.mediation;

public class AdLogger {
  public static void log(String msg) {
    AdLogListener listener = AdSdkInitializer.logListener;
    if (listener != null) {
      listener.onLog(msg);
    }
  }
}
