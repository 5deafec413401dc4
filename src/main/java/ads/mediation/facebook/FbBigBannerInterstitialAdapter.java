/*
 * Loads a 250-high Audience Network rectangle only when the context is an Activity, and fails at
 * once otherwise. It shows the rectangle in a full-screen dialog rather than the container.
 */
package ads.mediation.facebook;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.AdSize;

import ads.mediation.NativeAdViews;

/** A Facebook 250-high rectangle shown full screen as an interstitial (needs an Activity). */
public class FbBigBannerInterstitialAdapter extends FbBannerAdapter {

    public FbBigBannerInterstitialAdapter(Context context, String adUnitId) {
        super(context, adUnitId, AdSize.RECTANGLE_HEIGHT_250);
    }

    @Override
    public void loadAd() {
        if (context instanceof Activity) {
            super.loadAd();
        } else {
            failed();
        }
    }

    @Override
    public void showInto(ViewGroup viewGroup) {
        if (loaded) {
            // The cast holds since loaded can only become true after loadAd saw an Activity.
            NativeAdViews.showFullScreen((Activity) context, adView, this);
        }
    }
}
