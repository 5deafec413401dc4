/*
 * Maps an ad type to a concrete Ad built for the given unit id, so callers can drive any network
 * through the one Ad interface. Each case constructs a new object on every call, and nothing is
 * cached or shared between calls. Types with no matching case fall through to NoOpAdAdapter. That
 * adapter never reports itself loaded and answers a load with failure, so the caller never
 * receives null.
 */
package ads.mediation;

import android.content.Context;

import ads.mediation.admob.AdmobBannerAdapter;
import ads.mediation.admob.AdmobBigBannerInterstitialAdapter;
import ads.mediation.admob.AdmobInterstitialAdapter;
import ads.mediation.admob.AdmobNativeAdapter;
import ads.mediation.admob.AdmobNativeInterAdapter;
import ads.mediation.applovin.AppLovinInterstitialAdapter;
import ads.mediation.ad.Ad;
import ads.mediation.facebook.FbBannerAdapter;
import ads.mediation.facebook.FbBigBannerInterstitialAdapter;
import ads.mediation.facebook.FbInterstitialAdapter;
import ads.mediation.facebook.FbNativeAdapter;
import ads.mediation.facebook.FbNativeInterstitialAdapter;
import ads.mediation.mopub.MopubBannerAdapter;
import ads.mediation.mopub.MopubInterstitialAdapter;
import ads.mediation.mopub.MopubNativeAdapter;
import ads.mediation.solo.SoloNativeAdapter;
import ads.mediation.solo.SoloNativeInterAdapter;
import app.ads.adapter.InterstitialAdProvider;
import app.ads.adapter.RewardedAdProvider;
import ads.config.UnityAdProvider;
import ads.vungle.VungleInterstitialAd;
import ads.vungle.VungleNativeAdLoader;

import com.google.android.gms.ads.AdSize;

public class AdAdapterFactory {
  /**
   * Returns a new instance per call, so two calls with the same arguments give two independent
   * ads.
   */
  public static Ad createAdapter(
          Context context,
          String adUnitId,
          AdType adType) {
    // A null adType throws NullPointerException here, because a switch on an enum dereferences its
    // value.
    switch (adType) {
      case VUNGLE_NATIVE: {
        return new VungleNativeAdLoader(context, adUnitId);
      }
      case VUNGLE_INTERSTITIAL: {
        return new VungleInterstitialAd(context, adUnitId);
      }
      case FB_INTERSTITIAL: {
        return new FbInterstitialAdapter(context, adUnitId);
      }
      case FB_NATIVE: {
        return new FbNativeAdapter(context, adUnitId);
      }
      case FB_NATIVE_INTERSTITIAL: {
        return new FbNativeInterstitialAdapter(context, adUnitId);
      }
      case ADMOB_BIG_BANNER_INTERSTITIAL: {
        return new AdmobBigBannerInterstitialAdapter(context, adUnitId);
      }
      case ADMOB_NATIVE_INTER: {
        return new AdmobNativeInterAdapter(context, adUnitId);
      }
      case FB_BIG_BANNER_INTERSTITIAL: {
        return new FbBigBannerInterstitialAdapter(context, adUnitId);
      }
      // The two big-banner cases reuse the ordinary banner adapters and differ only by an explicit
      // size: AdMob's medium rectangle here and Facebook's 250-high rectangle below. ADMOB_BANNER
      // and FB_BANNER call each adapter's constructor without a size.
      case ADMOB_BANNER_BIG: {
        return new AdmobBannerAdapter(context, adUnitId, AdSize.MEDIUM_RECTANGLE);
      }
      case FB_BANNER_BIG: {
        return new FbBannerAdapter(context, adUnitId, com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
      }
      case ADMOB_INTERSTITIAL: {
        return new AdmobInterstitialAdapter(context, adUnitId);
      }
      case ADMOB_BANNER: {
        return new AdmobBannerAdapter(context, adUnitId);
      }
      case ADMOB_NATIVE: {
        return new AdmobNativeAdapter(context, adUnitId);
      }
      case FB_BANNER: {
        return new FbBannerAdapter(context, adUnitId);
      }
      // The case label must match the enum constant exactly as declared, including the
      // UNITY_INTERSTITAL spelling.
      case UNITY_INTERSTITAL: {
        return new UnityAdProvider(context, adUnitId);
      }
      case MOPUB_INTERSTITIAL: {
        return new MopubInterstitialAdapter(context, adUnitId);
      }
      case MOPUB_NATIVE: {
        return new MopubNativeAdapter(context, adUnitId);
      }
      case APPLOVIN_INTERSTITIAL: {
        return new AppLovinInterstitialAdapter(context, adUnitId);
      }
      case MOPUB_BANNER: {
        return new MopubBannerAdapter(context, adUnitId);
      }
      // The two TCASH types are served by providers from another package, one for interstitials
      // and one for rewarded video.
      case TCASH_INTERSTITIAL: {
        return new InterstitialAdProvider(context, adUnitId);
      }
      case TCASH_VIDEO: {
        return new RewardedAdProvider(context, adUnitId);
      }
      // These two cases have no braces, unlike those above, but each returns, so there is no
      // fall-through.
      case SOLO_NATIVE_INTER:
        return new SoloNativeInterAdapter(context, adUnitId);
      case SOLO_NATIVE:
        return new SoloNativeAdapter(context, adUnitId);
      // Any AdType constant without a case above lands here rather than failing.
      default:
        return new NoOpAdAdapter();
    }
  }
}
