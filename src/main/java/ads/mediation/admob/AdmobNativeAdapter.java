/*
 * Loads an AdMob unified native ad and builds its view on demand. The AdLoader stores the ad in
 * nativeAd, and the listener forwards events. createAdView fills the AdLayout from the ad's assets
 * and wraps it in AdMob's UnifiedNativeAdView. showInto puts that view into the container, while
 * the full-screen subclass reuses createAdView.
 */
package ads.mediation.admob;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import ads.mediation.AdAdapter;
import ads.mediation.AdLayout;
import ads.mediation.NativeAdViews;

/** AdMob unified native ad, bound into the AdLayout. */
public class AdmobNativeAdapter extends AdAdapter {

    public UnifiedNativeAd nativeAd;

    public AdmobNativeAdapter(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    @Override
    public void loadAd() {
        // Cleared first so isLoaded is false until this request hands back an ad.
        nativeAd = null;
        new AdLoader.Builder(context, adUnitId)
                .forUnifiedNativeAd(ad -> nativeAd = ad)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        loaded();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        failed();
                    }

                    @Override
                    public void onAdImpression() {
                        shown();
                    }

                    @Override
                    public void onAdClicked() {
                        clicked();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean isLoaded() {
        return nativeAd != null;
    }

    /** The ad bound into its layout, inside AdMob's native ad view. */
    public View createAdView() {
        AdLayout layout = layout();
        UnifiedNativeAdView adView = new UnifiedNativeAdView(context);
        View view = NativeAdViews.inflate(context, layout, nativeAd.getHeadline(), nativeAd.getBody(),
                nativeAd.getCallToAction(), nativeAd.getIcon() == null ? null : nativeAd.getIcon().getDrawable());
        adView.addView(view);
        // Only the CTA view is registered with AdMob; a layout with no CTA id passes null here.
        adView.setCallToActionView(NativeAdViews.find(view, layout.getCtaId()));
        adView.setNativeAd(nativeAd);
        return adView;
    }

    @Override
    public void showInto(ViewGroup viewGroup) {
        if (isLoaded() && viewGroup != null) {
            // A new view is built on each call, and showIn replaces whatever the container held.
            NativeAdViews.showIn(viewGroup, createAdView());
        }
    }

    @Override
    public void destroyLoader() {
        listener = null;
        if (nativeAd != null) nativeAd.destroy();
    }
}
