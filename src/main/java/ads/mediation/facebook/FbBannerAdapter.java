/*
 * Wraps an Audience Network AdView. loadAd builds a new view for the unit id and size. Its
 * listener sets the loaded flag and forwards errors, clicks and impressions to the base helpers.
 * showInto moves the view into the container once it has loaded.
 */
package ads.mediation.facebook;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import ads.mediation.AdAdapter;
import ads.mediation.NativeAdViews;

/** Facebook Audience Network banner, 50 high or of a given size. */
public class FbBannerAdapter extends AdAdapter {

    /**
     * The two-argument constructor uses the 50-high banner, and the big-banner subclass passes the
     * 250-high rectangle.
     */
    public final AdSize adSize;
    public AdView adView;
    public boolean loaded;

    public FbBannerAdapter(Context context, String adUnitId) {
        this(context, adUnitId, AdSize.BANNER_HEIGHT_50);
    }

    public FbBannerAdapter(Context context, String adUnitId, AdSize adSize) {
        super(context, adUnitId);
        this.adSize = adSize;
    }

    @Override
    public void loadAd() {
        // Each load resets the flag along with a new view, so isLoaded reflects this request only.
        loaded = false;
        adView = new AdView(context, adUnitId, adSize);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                failed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loaded = true;
                loaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                clicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // The impression, not showInto, is what reports shown.
                shown();
            }
        });
        adView.loadAd();
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void showInto(ViewGroup viewGroup) {
        if (loaded && viewGroup != null) {
            NativeAdViews.showIn(viewGroup, adView);
        }
    }

    @Override
    public void destroyLoader() {
        listener = null;
        if (adView != null) adView.destroy();
    }
}
