/*
 * Logs completion of Facebook Audience Network setup through AdLog without checking whether the
 * result reports success.
 */
package ads.mediation;

import com.facebook.ads.AudienceNetworkAds;

public final class FacebookInitListener implements AudienceNetworkAds.InitListener {
  @Override
  public void onInitialized(AudienceNetworkAds.InitResult result) {
    AdLog.log("fb_init", "complete");
  }
}
