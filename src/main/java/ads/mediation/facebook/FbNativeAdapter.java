/*
 * Loads an Audience Network native ad and builds its view on demand. createAdView fills the
 * AdLayout's texts and puts a MediaView into the media slot if the layout has one. It then
 * registers the view with the ad for interaction, and the listener forwards the resulting
 * impressions and clicks as shown and clicked.
 */
package ads.mediation.facebook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import ads.mediation.AdAdapter;
import ads.mediation.AdLayout;
import ads.mediation.NativeAdViews;

/** Facebook Audience Network native ad, bound into the AdLayout. */
public class FbNativeAdapter extends AdAdapter {

    public NativeAd nativeAd;

    public FbNativeAdapter(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    @Override
    public void loadAd() {
        nativeAd = new NativeAd(context, adUnitId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                failed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                clicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                shown();
            }
        });
        nativeAd.loadAd();
    }

    @Override
    public boolean isLoaded() {
        return nativeAd != null && nativeAd.isAdLoaded();
    }

    /** The ad bound into its layout; its media fills the layout's media slot when it has one. */
    public View createAdView() {
        AdLayout layout = layout();
        // Drops any earlier registration, since each showInto builds and registers a fresh view.
        nativeAd.unregisterView();
        View view = NativeAdViews.inflate(context, layout, nativeAd.getAdHeadline(), nativeAd.getAdBodyText(),
                nativeAd.getAdCallToAction(), null);
        // Created even when the layout has no media slot, since both register calls take one.
        MediaView mediaView = new MediaView(context);
        View media = NativeAdViews.find(view, layout.getMediaId());
        if (media instanceof ViewGroup) {
            ((ViewGroup) media).addView(mediaView);
        }
        View icon = NativeAdViews.find(view, layout.getIconId());
        // The layout decides the overload: with an icon ImageView the SDK receives it too,
        // otherwise only the view and media.
        if (icon instanceof ImageView) {
            nativeAd.registerViewForInteraction(view, mediaView, (ImageView) icon);
        } else {
            nativeAd.registerViewForInteraction(view, mediaView);
        }
        return view;
    }

    @Override
    public void showInto(ViewGroup viewGroup) {
        if (isLoaded() && viewGroup != null) {
            NativeAdViews.showIn(viewGroup, createAdView());
        }
    }

    @Override
    public void destroyLoader() {
        listener = null;
        if (nativeAd != null) nativeAd.destroy();
    }
}
