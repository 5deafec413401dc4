/*
 * Wraps an AdMob AdView. loadAd builds a fresh view for the stored size and unit id. The AdMob
 * listener sets the loaded flag and forwards events to the base helpers. showInto moves the view
 * into the given container once it has loaded. Pause, resume and destroy are passed through to the
 * view.
 */
package ads.mediation.admob;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.mediation.AdAdapter;
import ads.mediation.NativeAdViews;

/** AdMob banner, standard or of a given size. */
public class AdmobBannerAdapter extends AdAdapter {

    /**
     * Fixed at construction. The two-argument constructor uses the standard banner size, and the
     * big-banner interstitial subclass passes a medium rectangle.
     */
    public final AdSize adSize;
    public AdView adView;
    public boolean loaded;

    public AdmobBannerAdapter(Context context, String adUnitId) {
        this(context, adUnitId, AdSize.BANNER);
    }

    public AdmobBannerAdapter(Context context, String adUnitId, AdSize adSize) {
        super(context, adUnitId);
        this.adSize = adSize;
    }

    @Override
    public void loadAd() {
        // Each load starts unloaded with a new view, so isLoaded stays false until this view's
        // onAdLoaded arrives.
        loaded = false;
        adView = new AdView(context);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded = true;
                loaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                failed();
            }

            @Override
            public void onAdImpression() {
                // Shown is reported on the impression, not when showInto runs.
                shown();
            }

            @Override
            public void onAdClicked() {
                clicked();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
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
    public void onPause() {
        if (adView != null) adView.pause();
    }

    @Override
    public void onResume() {
        if (adView != null) adView.resume();
    }

    @Override
    public void destroyLoader() {
        listener = null;
        if (adView != null) adView.destroy();
    }
}
