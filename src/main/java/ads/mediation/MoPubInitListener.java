/*
 * Passes MoPub's initialization-finished event on to the caller's AdInitCallback after logging
 * completion. A null callback is allowed and is skipped.
 */
package ads.mediation;

import com.mopub.common.SdkInitializationListener;

public final class MoPubInitListener implements SdkInitializationListener {

  public final AdInitCallback callback;

  public MoPubInitListener(AdInitCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onInitializationFinished() {
    AdLog.log("mopub_init", "complete");
    if (callback != null) {
      callback.onComplete();
    }
  }
}
