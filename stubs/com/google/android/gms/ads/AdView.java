// Stand-in for Google AdMob (play-services-ads, not on Maven Central): no network; a unit id in
// AdMob's form (ca-app-pub-<digits>/<digits>) fills with a placeholder ad, another answers no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.ads.Placeholder;

public final class AdView extends FrameLayout {

    private AdSize adSize = AdSize.BANNER;
    private String adUnitId;
    private AdListener listener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Placeholder.post(() -> {
            if (!Placeholder.fills(adUnitId, MobileAds.UNIT_ID)) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                return;
            }
            removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            addView(Placeholder.view(getContext()), new LayoutParams(
                    (int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
            getChildAt(0).setOnClickListener(v -> listener.onAdClicked());
            listener.onAdLoaded();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            listener.onAdImpression();
        }
    }

    /**
     * Pause and resume do nothing in this stub, unlike the library's AdView, which pauses and
     * resumes its ad here.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }
}
