/*
 * Receives each message passed to AdLogger.log once it is registered through
 * AdSdkInitializer.setLogListener.
 */
package ads.mediation;

public interface AdLogListener {

  void onLog(String message);
}
