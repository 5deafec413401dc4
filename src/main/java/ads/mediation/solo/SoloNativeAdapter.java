/*
 * Adapts the solo network's native ad. loadAd creates and loads a new one with the adapter as
 * listener. createAdView inflates the AdLayout with the ad's texts and icon and registers the view
 * back with the ad. showInto places that view in the container.
 */
package ads.mediation.solo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ads.mediation.AdAdapter;
import ads.mediation.NativeAdViews;
import standin.ads.solo.SoloNativeAd;

/** Native ad of the "solo" network, bound into the AdLayout. */
public class SoloNativeAdapter extends AdAdapter implements SoloNativeAd.Listener {

    public SoloNativeAd nativeAd;

    public SoloNativeAdapter(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    @Override
    public void loadAd() {
        nativeAd = new SoloNativeAd(context, adUnitId);
        nativeAd.setListener(this);
        nativeAd.load();
    }

    @Override
    public boolean isLoaded() {
        // False before the first loadAd; after that, the ad's own state decides.
        return nativeAd != null && nativeAd.isLoaded();
    }

    public View createAdView() {
        View view = NativeAdViews.inflate(context, layout(), nativeAd.getTitle(), nativeAd.getBody(),
                nativeAd.getCallToAction(), nativeAd.getIcon());
        // Registered only after it is filled. onShown and onClicked below are what report shown
        // and clicked.
        nativeAd.registerView(view);
        return view;
    }

    @Override
    public void showInto(ViewGroup viewGroup) {
        if (isLoaded() && viewGroup != null) {
            NativeAdViews.showIn(viewGroup, createAdView());
        }
    }

    @Override
    public void destroyLoader() {
        listener = null;
        if (nativeAd != null) nativeAd.destroy();
    }

    @Override
    public void onLoaded(SoloNativeAd ad) {
        loaded();
    }

    @Override
    public void onFailed(String error) {
        failed();
    }

    @Override
    public void onShown() {
        shown();
    }

    @Override
    public void onClicked() {
        clicked();
    }
}
