/*
 * Loads a MoPub native ad through MoPubNative, using a static renderer bound to the AdLayout's
 * ids, and lets MoPub build and render the view at show time. The adapter is both the network
 * listener, which stores the ad, and the ad's event listener. That second role forwards
 * impressions and clicks as shown and clicked.
 */
package ads.mediation.mopub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import ads.mediation.AdAdapter;
import ads.mediation.AdLayout;
import ads.mediation.NativeAdViews;

/** MoPub native ad, rendered by MoPub into the AdLayout's views. */
public class MopubNativeAdapter extends AdAdapter implements MoPubNative.MoPubNativeNetworkListener,
        NativeAd.MoPubNativeEventListener {

    public MoPubNative moPubNative;
    public NativeAd nativeAd;

    public MopubNativeAdapter(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    @Override
    public void loadAd() {
        nativeAd = null;
        // Read before the request because the renderer's ids are fixed now, not at show time.
        // Without a layout, the default template's ids are used.
        AdLayout layout = layout();
        moPubNative = new MoPubNative(context, adUnitId, this);
        moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(layout.getLayoutId())
                .titleId(layout.getTitleId()).textId(layout.getBodyId()).callToActionId(layout.getCtaId())
                .iconImageId(layout.getIconId()).build()));
        moPubNative.makeRequest();
    }

    @Override
    public boolean isLoaded() {
        return nativeAd != null;
    }

    @Override
    public void showInto(ViewGroup viewGroup) {
        if (isLoaded() && viewGroup != null) {
            // The view comes from the registered renderer's layout, is filled with the ad's
            // assets, and is prepared before it goes into the container.
            View view = nativeAd.createAdView(context, viewGroup);
            nativeAd.renderAdView(view);
            nativeAd.prepare(view);
            NativeAdViews.showIn(viewGroup, view);
        }
    }

    @Override
    public void destroyLoader() {
        listener = null;
        if (moPubNative != null) moPubNative.destroy();
        if (nativeAd != null) nativeAd.destroy();
    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        // Set on the ad itself so that its impressions and clicks reach onImpression and onClick
        // below.
        nativeAd.setMoPubNativeEventListener(this);
        loaded();
    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        failed();
    }

    @Override
    public void onImpression(View view) {
        shown();
    }

    @Override
    public void onClick(View view) {
        clicked();
    }
}
