/*
 * Base class for every network adapter. It holds the context and unit id fixed at construction,
 * plus the listener and layout set later. It turns each network's callbacks into AdListener calls
 * through loaded, failed, shown, clicked and closed. Subclasses implement loadAd() and report
 * through these helpers. Every helper does nothing once the listener is null, so subclasses that
 * null it in destroyLoader silence any late callbacks.
 */
package ads.mediation;

import android.content.Context;

import com.security.comm.R;

import ads.mediation.ad.Ad;
import ads.mediation.ad.AdListener;

/**
 * What the network adapters share: their unit id, the layout a native ad is bound to, and the
 * listener that hears them. A full-screen ad's close reports onAdClosed, then openMainActivity.
 */
public abstract class AdAdapter implements Ad {

    public final Context context;
    public final String adUnitId;
    public AdListener listener;
    public AdLayout adLayout;

    protected AdAdapter(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd(AdLayout adLayout) {
        // Stored before loading so that native adapters can read it through layout(), during
        // loadAd or when building the view. A null here makes layout() fall back to the default
        // template.
        this.adLayout = adLayout;
        loadAd();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    /** The layout given to loadAd, else the plain native template ad_item_one. */
    public AdLayout layout() {
        if (adLayout == null) {
            adLayout = new AdLayout.Builder().setLayoutId(R.layout.ad_item_one).setTitleId(R.id.feed_title)
                    .setIconId(R.id.feed_icon).setBodyId(R.id.feed_desc).setCtaId(R.id.feed_btn).build();
        }
        return adLayout;
    }

    public void loaded() {
        if (listener != null) listener.onAdLoaded();
    }

    public void failed() {
        if (listener != null) listener.onAdFailed();
    }

    public void shown() {
        if (listener != null) listener.onAdShown();
    }

    public void clicked() {
        if (listener != null) listener.onAdClicked();
    }

    public void closed() {
        if (listener != null) {
            listener.onAdClosed();
            listener.openMainActivity();
        }
    }
}
