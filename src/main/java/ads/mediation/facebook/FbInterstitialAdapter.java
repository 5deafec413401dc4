/*
 * Wraps an Audience Network InterstitialAd. loadAd makes a new one for the unit id and maps its
 * listener onto the base helpers, and isLoaded asks the SDK. showInto ignores the container and
 * shows the ad full screen.
 */
package ads.mediation.facebook;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import ads.mediation.AdAdapter;

/** Facebook Audience Network interstitial. */
public class FbInterstitialAdapter extends AdAdapter {

    public InterstitialAd interstitialAd;

    public FbInterstitialAdapter(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    @Override
    public void loadAd() {
        interstitialAd = new InterstitialAd(context, adUnitId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Shown comes from the display callback. The impression callback below reports
                // nothing, so shown fires once per display.
                shown();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissal counts as the close: the owner hears onAdClosed, then
                // openMainActivity.
                closed();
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
            }
        });
        interstitialAd.loadAd();
    }

    @Override
    public boolean isLoaded() {
        // False before the first loadAd, so showInto does nothing until an ad is ready.
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    @Override
    public void showInto(ViewGroup viewGroup) {
        if (isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void destroyLoader() {
        listener = null;
        if (interstitialAd != null) interstitialAd.destroy();
    }
}
