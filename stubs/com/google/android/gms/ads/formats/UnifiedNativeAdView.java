// Stand-in for Google AdMob (play-services-ads, not on Maven Central): no network; a unit id in
// AdMob's form (ca-app-pub-<digits>/<digits>) fills with a placeholder ad, another answers no fill.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class UnifiedNativeAdView extends FrameLayout {

    private View callToActionView;
    private UnifiedNativeAd ad;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        this.ad = ad;
        View clickable = callToActionView != null ? callToActionView : this;
        clickable.setOnClickListener(v -> ad.listener.onAdClicked());
        if (isAttachedToWindow()) {
            ad.listener.onAdImpression();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ad != null) {
            // This stub reports an impression on every attach to a window, while the real SDK
            // counts one impression per ad.
            ad.listener.onAdImpression();
        }
    }
}
