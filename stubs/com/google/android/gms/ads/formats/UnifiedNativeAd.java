// Stand-in for Google AdMob (play-services-ads, not on Maven Central): no network; a unit id in
// AdMob's form (ca-app-pub-<digits>/<digits>) fills with a placeholder ad, another answers no fill.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;

public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    final AdListener listener;

    public UnifiedNativeAd(AdListener listener) {
        this.listener = listener;
    }

    public String getHeadline() {
        // Headline, body, call to action and icon are fixed in this stub, while the real ad
        // returns what was served with it.
        return "Ad";
    }

    public String getBody() {
        return "Placeholder ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public NativeAd.Image getIcon() {
        return new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.parseColor("#FFB300"));
            }
        };
    }

    public void destroy() {
    }
}
