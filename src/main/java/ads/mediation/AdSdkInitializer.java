/*
 * Starts each ad network SDK the mediation code uses and holds the shared log listener that
 * AdLogger reads. initSdks sets up AdMob, Facebook, MoPub, AppLovin and Vungle in sequence, muting
 * audio where the SDK offers it. Only MoPub's completion reaches the caller's callback. TCash is
 * started separately through initTcash, which needs an Activity.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.briveto.admodule.DismissHelper;
import com.briveto.admodule.R;
import com.vungle.warren.Vungle;

import app.ads.presage.AdManager;

public class AdSdkInitializer {


  /**
   * Static and set without synchronization; AdLogger reads whatever value was last set, and null
   * means messages are dropped.
   */
  public static AdLogListener logListener;

  public static void setLogListener(AdLogListener logListener) {
    AdSdkInitializer.logListener = logListener;
  }

  public static void initSdks(
          Context context,
          boolean isDebug,
          String mediationAdUnitId,
          AdInitCallback callback) {

    // Derives the close action from the package name: for package a.b the action is
    // a.b.ad.activity.close.
    DismissHelper.closeAction= context.getPackageName() + ".ad.activity.close";
    // AdMob
    MobileAds.initialize(context);
    MobileAds.setAppMuted(true);
    // FaceBook
    if (!AudienceNetworkAds.isInitialized(context)) {
      AudienceNetworkAds.buildInitSettings(context)
          .withInitListener(new FacebookInitListener())
          .initialize();
    }

    SdkConfiguration.Builder builder = new SdkConfiguration.Builder(mediationAdUnitId);
    SdkConfiguration config = builder.build();

    MoPub.initializeSdk(
            context.getApplicationContext(),
            config,
            new MoPubInitListener(callback));

    // AppLovin

    AppLovinSdk.initializeSdk(context);
    AppLovinSdk.getInstance(context).getSettings().setMuted(true);
    // AdLog output follows isDebug only from this point on.
    AdLog.setDebugEnabled(isDebug);

    // Vungle
    Vungle.init(context.getResources().getString(R.string.vungle_application_id), context.getApplicationContext(),new VungleInitCallback(context));
  }

  public static void initTcash( Activity applicationContext) {
    // TCash
    AdManager.initConsent(applicationContext, applicationContext.getResources().getString(R.string.tcash_application_id));
  }
}
