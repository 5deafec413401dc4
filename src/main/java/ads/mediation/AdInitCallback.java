/*
 * Called from MoPubInitListener when the MoPub SDK reports that its initialization has finished.
 */
package ads.mediation;

public interface AdInitCallback {

  void onComplete();
}
