/*
 * Loads an AdMob native ad only when the context is an Activity, and fails at once otherwise. It
 * shows the view from createAdView in a full-screen dialog whose close reports closed().
 */
package ads.mediation.admob;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import ads.mediation.NativeAdViews;

/** An AdMob native ad shown full screen as an interstitial (needs an Activity). */
public class AdmobNativeInterAdapter extends AdmobNativeAdapter {

    public AdmobNativeInterAdapter(Context context, String adUnitId) {
        super(context, adUnitId);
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
        if (isLoaded()) {
            NativeAdViews.showFullScreen((Activity) context, createAdView(), this);
        }
    }
}
