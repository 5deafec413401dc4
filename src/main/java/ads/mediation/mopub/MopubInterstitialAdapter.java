/*
 * Wraps a MoPubInterstitial with the adapter as its listener. loadAd fails at once without an
 * Activity, and otherwise creates and loads a new interstitial. showInto ignores the container and
 * shows the ad when ready. Dismissal reports closed().
 */
package ads.mediation.mopub;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import ads.mediation.AdAdapter;

/** MoPub interstitial (needs an Activity). */
public class MopubInterstitialAdapter extends AdAdapter implements MoPubInterstitial.InterstitialAdListener {

    public MoPubInterstitial interstitial;

    public MopubInterstitialAdapter(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    @Override
    public void loadAd() {
        if (!(context instanceof Activity)) {
            // Reaches the owner synchronously, inside this loadAd call, before any request is
            // made.
            failed();
            return;
        }
        interstitial = new MoPubInterstitial((Activity) context, adUnitId);
        interstitial.setInterstitialAdListener(this);
        interstitial.load();
    }

    @Override
    public boolean isLoaded() {
        // False before the first load that got an Activity; after that, the SDK's ready state
        // decides.
        return interstitial != null && interstitial.isReady();
    }

    @Override
    public void showInto(ViewGroup viewGroup) {
        if (isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public void destroyLoader() {
        listener = null;
        if (interstitial != null) interstitial.destroy();
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        loaded();
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        failed();
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        shown();
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        clicked();
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        // The owner hears onAdClosed, then openMainActivity.
        closed();
    }
}
