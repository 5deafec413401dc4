// Stand-in for the AppLovin SDK (not on Maven Central): no network; a zone id in AppLovin's form
// (16 hex digits) fills with a placeholder ad, another answers no fill.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

import standin.ads.Placeholder;

public class AppLovinInterstitialAd {

    /**
     * The sdk argument is ignored in this stub, and the dialog shows a placeholder instead of
     * rendering the ad's own content as the AppLovin SDK does.
     */
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog() {
            AppLovinAdDisplayListener displayListener;
            AppLovinAdClickListener clickListener;

            @Override
            public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
                displayListener = listener;
            }

            @Override
            public void setAdClickListener(AppLovinAdClickListener listener) {
                clickListener = listener;
            }

            @Override
            public void showAndRender(AppLovinAd ad) {
                Placeholder.showFullScreen(context, new Placeholder.FullScreenListener() {
                    @Override
                    public void onShown() {
                        if (displayListener != null) displayListener.adDisplayed(ad);
                    }

                    @Override
                    public void onClicked() {
                        if (clickListener != null) clickListener.adClicked(ad);
                    }

                    @Override
                    public void onClosed() {
                        if (displayListener != null) displayListener.adHidden(ad);
                    }
                });
            }
        };
    }
}
