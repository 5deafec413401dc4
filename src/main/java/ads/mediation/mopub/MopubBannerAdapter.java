/*
 * Wraps a MoPubView as a banner, with the adapter as its listener. loadAd builds a new view for
 * the unit id, and onBannerLoaded sets the loaded flag. showInto moves the view into the container
 * once it has loaded.
 */
package ads.mediation.mopub;

import android.content.Context;
import android.view.ViewGroup;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import ads.mediation.AdAdapter;
import ads.mediation.NativeAdViews;

/** MoPub banner. */
public class MopubBannerAdapter extends AdAdapter implements MoPubView.BannerAdListener {

    public MoPubView adView;
    public boolean loaded;

    public MopubBannerAdapter(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    @Override
    public void loadAd() {
        // Reset with each new view, so isLoaded tracks this request only.
        loaded = false;
        adView = new MoPubView(context);
        adView.setAdUnitId(adUnitId);
        adView.setBannerAdListener(this);
        adView.loadAd();
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void showInto(ViewGroup viewGroup) {
        if (loaded && viewGroup != null) {
            NativeAdViews.showIn(viewGroup, adView);
            // Shown is reported here, when the view is placed, because none of the banner
            // callbacks handled below reports it.
            shown();
        }
    }

    @Override
    public void destroyLoader() {
        listener = null;
        if (adView != null) adView.destroy();
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        loaded = true;
        loaded();
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        failed();
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
        clicked();
    }

    /**
     * Expand and collapse report nothing to the owner.
     */
    @Override
    public void onBannerExpanded(MoPubView banner) {
    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {
    }
}
