// Stand-in for the MoPub SDK (not on Maven Central): no network; an ad unit id in MoPub's form
// (32 hex digits) fills with a placeholder ad, another answers no fill.
package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

import com.mopub.common.MoPub;

import standin.ads.Placeholder;

public class MoPubView extends FrameLayout {

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    private String adUnitId;
    private BannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Placeholder.post(() -> {
            // With no listener set, this stub loads nothing, while the real MoPubView loads the
            // banner whether or not a listener is set.
            if (listener == null) {
                return;
            }
            if (!Placeholder.fills(adUnitId, MoPub.AD_UNIT_ID)) {
                listener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
                return;
            }
            removeAllViews();
            addView(Placeholder.view(getContext()));
            getChildAt(0).setOnClickListener(v -> {
                if (listener != null) listener.onBannerClicked(this);
            });
            listener.onBannerLoaded(this);
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
