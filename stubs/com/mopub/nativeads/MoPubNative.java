// Stand-in for the MoPub SDK (not on Maven Central): no network; an ad unit id in MoPub's form
// (32 hex digits) fills with a placeholder ad, another answers no fill.
package com.mopub.nativeads;

import android.content.Context;

import com.mopub.common.MoPub;

import standin.ads.Placeholder;

public class MoPubNative {

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private final String adUnitId;
    private MoPubNativeNetworkListener listener;
    private MoPubStaticNativeAdRenderer renderer;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    public void makeRequest() {
        Placeholder.post(() -> {
            if (listener == null) {
                return;
            }
            if (renderer != null && Placeholder.fills(adUnitId, MoPub.AD_UNIT_ID)) {
                listener.onNativeLoad(new NativeAd(renderer));
            } else {
                listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
