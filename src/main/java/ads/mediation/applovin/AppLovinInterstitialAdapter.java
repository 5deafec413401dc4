/*
 * Asks AppLovin's ad service for the next ad of the zone named by the unit id, with the adapter
 * itself as load and display listener. The received ad is held until shown. showInto renders it in
 * an interstitial dialog and then drops it, so each loaded ad is shown once.
 */
package ads.mediation.applovin;

import android.content.Context;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

import ads.mediation.AdAdapter;

/** AppLovin interstitial from the zone of the unit id. */
public class AppLovinInterstitialAdapter extends AdAdapter implements AppLovinAdLoadListener, AppLovinAdDisplayListener {

    public AppLovinAd ad;

    public AppLovinInterstitialAdapter(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    @Override
    public void loadAd() {
        // Cleared first so isLoaded is false until adReceived stores the new ad.
        ad = null;
        AppLovinSdk.getInstance(context).getAdService().loadNextAdForZoneId(adUnitId, this);
    }

    @Override
    public boolean isLoaded() {
        return ad != null;
    }

    @Override
    public void showInto(ViewGroup viewGroup) {
        if (isLoaded()) {
            AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(context), context);
            dialog.setAdDisplayListener(this);
            dialog.setAdClickListener(clickedAd -> clicked());
            dialog.showAndRender(ad);
            // After showing, isLoaded is false, so a second showInto does nothing until another
            // loadAd.
            ad = null;
        }
    }

    @Override
    public void destroyLoader() {
        listener = null;
        ad = null;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        this.ad = ad;
        loaded();
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        failed();
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        shown();
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        // Hiding the dialog counts as the close: the owner hears onAdClosed, then
        // openMainActivity.
        closed();
    }
}
