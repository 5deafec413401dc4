/*
 * Play callback for one interstitial showing. It logs each event and relays start, end and error
 * to the listener currently set on the VungleInterstitialAd. It reads that listener through the
 * static accessor on every call. When the ad ends, it also asks the listener to open the main
 * activity.
 */
package ads.vungle;

import com.vungle.warren.PlayAdCallback;

import ads.mediation.AdLog;

public class PlayCallbackAdapter implements PlayAdCallback {

    public final VungleInterstitialAd loader;

    public PlayCallbackAdapter(VungleInterstitialAd loader) {
        this.loader = loader;
    }

    @Override
    public void onAdEnd(String s, boolean b, boolean b1) {
        AdLog.log(VungleInterstitialAd.getTag(loader), VungleInterstitialAd.getPlacementId(loader) + "_onAdClose");

        // The listener is read at callback time, so if destroyLoader ran before the ad ended it is
        // null and neither call below happens.
        if (VungleInterstitialAd.getListener(loader) != null) {
            VungleInterstitialAd.getListener(loader).onAdClosed();
            // Runs after onAdClosed, so the close is reported before the main activity is opened.
            VungleInterstitialAd.getListener(loader).openMainActivity();
        }
    }

    @Override
    public void onAdStart(String s) {
        AdLog.log(VungleInterstitialAd.getTag(loader), VungleInterstitialAd.getPlacementId(loader) + "_onAdDisplay");

        if (VungleInterstitialAd.getListener(loader) != null) {
            VungleInterstitialAd.getListener(loader).onAdShown();
        }
    }

    @Override
    public void onError(String s, Throwable throwable) {
        AdLog.log(VungleInterstitialAd.getTag(loader), VungleInterstitialAd.getPlacementId(loader) + "_onAdLoadError" + s + "---->" + throwable.getMessage() + throwable.getLocalizedMessage());

        if (VungleInterstitialAd.getListener(loader) != null) {
            VungleInterstitialAd.getListener(loader).onAdFailed();
        }
    }
}
