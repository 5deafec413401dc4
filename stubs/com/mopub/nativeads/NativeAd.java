// Stand-in for the MoPub SDK (not on Maven Central): no network; an ad unit id in MoPub's form
// (32 hex digits) fills with a placeholder ad, another answers no fill.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeAd {

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }

    private final MoPubStaticNativeAdRenderer renderer;
    private MoPubNativeEventListener listener;

    NativeAd(MoPubStaticNativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        this.listener = listener;
    }

    public View createAdView(Context context, ViewGroup parent) {
        return renderer.createAdView(context, parent);
    }

    public void renderAdView(View view) {
        renderer.renderAdView(view);
    }

    public void prepare(View view) {
        setClickListener(view);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // This stub reports an impression every time the view attaches to a window, while
                // the real SDK reports one impression per ad.
                if (listener != null) listener.onImpression(v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void setClickListener(View view) {
        view.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
        });
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setClickListener(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public void destroy() {
        listener = null;
    }
}
