/*
 * Loads a medium-rectangle AdMob banner only when the context is an Activity, and fails at once
 * otherwise. It shows the banner in a full-screen dialog rather than the container it is given.
 */
package ads.mediation.admob;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

import ads.mediation.NativeAdViews;

/** An AdMob medium-rectangle banner shown full screen as an interstitial (needs an Activity). */
public class AdmobBigBannerInterstitialAdapter extends AdmobBannerAdapter {

    public AdmobBigBannerInterstitialAdapter(Context context, String adUnitId) {
        super(context, adUnitId, AdSize.MEDIUM_RECTANGLE);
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
            // The cast holds because loaded can only become true after loadAd has seen an
            // Activity.
            NativeAdViews.showFullScreen((Activity) context, adView, this);
        }
    }
}
