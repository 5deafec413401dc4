/*
 * Wraps an AdMob InterstitialAd. Each loadAd makes a new one with the unit id and maps its
 * listener onto the base helpers, and isLoaded asks the SDK. showInto ignores the container and
 * shows the ad full screen.
 */
package ads.mediation.admob;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import ads.mediation.AdAdapter;

/** AdMob interstitial. */
public class AdmobInterstitialAdapter extends AdAdapter {

    public InterstitialAd interstitialAd;

    public AdmobInterstitialAdapter(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    @Override
    public void loadAd() {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                failed();
            }

            @Override
            public void onAdOpened() {
                // Shown is reported when the ad opens full screen.
                shown();
            }

            @Override
            public void onAdClicked() {
                clicked();
            }

            @Override
            public void onAdClosed() {
                // The owner hears onAdClosed, then openMainActivity.
                closed();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean isLoaded() {
        // False before the first loadAd and after destroyLoader nulls the ad, so showInto does
        // nothing then.
        return interstitialAd != null && interstitialAd.isLoaded();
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
        interstitialAd = null;
    }
}
