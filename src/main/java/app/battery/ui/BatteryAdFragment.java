/*
 * Fragment that shows a native ad on the battery animation screen. onViewCreated binds the ad
 * container and starts loadAd, which builds a fresh loader with an AdLoadListener. When the ad
 * arrives, that listener renders it into the container through the static accessors. onDestroy
 * destroys the loader, detaches the listener and clears the field, so the listener's null check
 * then skips any render.
 */
package app.battery.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briveto.lib_battery.R;

import ads.mediation.AdLayout;
import ads.mediation.ad.Ad;
import ads.mediation.ad.AdListener;
import app.base.mvp.BaseFragment;
import app.ads.mediation.NativeAdFactory;

public class BatteryAdFragment extends BaseFragment {
    public FrameLayout adContainer;
    public Ad nativeAdLoader;

    public static BatteryAdFragment newInstance() {
        return new BatteryAdFragment();
    }

    /**
     * Static accessors for AdLoadListener: the container is null until onViewCreated, and the
     * loader is null after onDestroy.
     */
    public static FrameLayout getAdContainer(BatteryAdFragment fragment) {
        return fragment.adContainer;
    }

    public static Ad getNativeAd(BatteryAdFragment fragment) {
        return fragment.nativeAdLoader;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check turns repeated teardown into a no-op.
        if (nativeAdLoader != null) {
            nativeAdLoader.destroyLoader();
            nativeAdLoader.setListener((AdListener) null);
            nativeAdLoader = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound before loadAd because the listener reads the container once the ad loads.
        adContainer = view.findViewById(R.id.containerAD);
        loadAd();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_battery_animation;
    }

    public final void loadAd() {
        // Calling loadAd again first destroys any previous loader, so only the newest one is kept.
        if (nativeAdLoader != null) {
            nativeAdLoader.destroyLoader();
            nativeAdLoader = null;
        }
        // Ad unit ids come from the ad_battery_scan_native array resource.
        nativeAdLoader = NativeAdFactory.createAdLoader(getActivity(), R.array.ad_battery_scan_native);
        nativeAdLoader.setListener(new AdLoadListener(this));

        // Maps each native ad asset to a view id inside ad_item_one; the built layout is passed to
        // loadAd.
        AdLayout.Builder builder = new AdLayout.Builder();
        builder.setLayoutId(R.layout.ad_item_one);
        builder.setHeadlineId(R.id.feed_convert_container);
        builder.setAdvertiserId(R.id.icon_container);
        builder.setIconId(R.id.feed_icon);
        builder.setTitleId(R.id.feed_title);
        builder.setBodyId(R.id.feed_desc);
        builder.setMediaId(R.id.native_content);
        builder.setRatingId(R.id.feed_convert_im);
        builder.setCtaId(R.id.feed_btn);
        builder.setPriceId(R.id.spec);
        builder.setCloseId(R.id.spec_im);
        builder.setPrivacyId(R.id.native_face_media);
        builder.setExtraId(R.id.native_icon_fb);
        nativeAdLoader.loadAd(builder.build());
    }
}
