/*
 * Loads ads from an ordered list of AdConfig2 sources, falling back to the next one when a source
 * fails. loadAd resets the position to the first source, and loadNext creates an adapter through
 * AdAdapterFactory with this object as its listener, so adapter callbacks come back here: failures
 * advance index and every other event goes to the caller's listener. isLoaded, showInto and the
 * lifecycle calls act on whichever adapter is current, so setListener should come before loadAd
 * for the caller to hear results.
 */
package app.ads.mediation;

import android.content.Context;
import android.view.ViewGroup;

import com.security.comm.R;

import ads.mediation.AdAdapterFactory;
import ads.mediation.AdLayout;
import ads.mediation.ad.Ad;
import ads.mediation.ad.AdListener;

import java.util.ArrayList;

public class MediationAdLoader implements Ad, AdListener {

    public ArrayList<AdConfig2> adConfigs;
    public Context context;
    /**
     * Position of the source being tried; each loadAd call resets it to 0.
     */
    public int index = 0;
    public Ad currentLoader;
    public AdListener listener;
    /**
     * Native layout shared by every source; once set, by the caller or by loadNext, it stays for
     * later sources and later loadAd() calls, which do not clear it.
     */
    public AdLayout nativeAdView;

    public MediationAdLoader(Context context, ArrayList<AdConfig2> adConfigs) {
        this.context = context;
        this.adConfigs = adConfigs;
        this.nativeAdView = null;
    }

    /**
     * Past the end (an empty list) the listener hears onAdFailed; a null config counts as a failed
     * source.
     */
    public final void loadNext() {
        if (index >= adConfigs.size()) {
            if (listener != null) {
                listener.onAdFailed();
            }
            return;
        }
        AdConfig2 config = adConfigs.get(index);
        if (config == null) {
            onAdFailed();
            return;
        }
        currentLoader = AdAdapterFactory.createAdapter(context, config.getAdId(), config.getType());
        currentLoader.setListener(this);
        // A native source flagged as banner, meaning a native id in a banner slot, gets the
        // built-in ad_item_one layout, but only when no layout exists yet.
        if (config.getType().name().contains("NATIVE") && nativeAdView == null && config.isBanner()) {
            AdLayout.Builder adLayoutBuilder = new AdLayout.Builder();
            adLayoutBuilder.setLayoutId(R.layout.ad_item_one);
            adLayoutBuilder.setHeadlineId(R.id.feed_convert_container);
            adLayoutBuilder.setAdvertiserId(R.id.icon_container);
            adLayoutBuilder.setIconId(R.id.feed_icon);
            adLayoutBuilder.setTitleId(R.id.feed_title);
            adLayoutBuilder.setBodyId(R.id.feed_desc);
            adLayoutBuilder.setCtaId(R.id.feed_btn);
            adLayoutBuilder.setPriceId(R.id.spec);
            adLayoutBuilder.setCloseId(R.id.spec_im);
            adLayoutBuilder.setPrivacyId(R.id.native_face_media);
            adLayoutBuilder.setExtraId(R.id.native_icon_fb);
            nativeAdView = adLayoutBuilder.build();
        }

        // With a layout present, every source, native or not, is loaded through loadAd(AdLayout).
        if (nativeAdView != null) {
            currentLoader.loadAd(nativeAdView);
        } else {
            currentLoader.loadAd();
        }
    }

    @Override
    public boolean isLoaded() {
        return currentLoader != null && currentLoader.isLoaded();
    }

    @Override
    public void showInto(ViewGroup viewGroup) {
        // Does nothing until the current adapter reports it is loaded.
        if (isLoaded()) {
            currentLoader.showInto(viewGroup);
        }
    }

    @Override
    public void loadAd() {
        index = 0;
        loadNext();
    }

    @Override
    public void loadAd(AdLayout nativeAdView) {
        this.nativeAdView = nativeAdView;
        index = 0;
        loadNext();
    }

    @Override
    public void onPause() {
        if (currentLoader != null) {
            currentLoader.onPause();
        }
    }

    @Override
    public void onResume() {
        if (currentLoader != null) {
            currentLoader.onResume();
        }
    }

    @Override
    public void destroyLoader() {
        if (currentLoader != null) {
            currentLoader.destroyLoader();
        }
    }

    @Override
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void openMainActivity() {
        if (listener != null) {
            listener.openMainActivity();
        }
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onAdShown() {
        if (listener != null) {
            listener.onAdShown();
        }
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdFailed() {
        // try the next configured ad source before reporting failure
        index++;
        // With two sources, a failure from the first moves index to 1 and loads the second; a
        // failure there makes index 2 and the caller hears onAdFailed once.
        if (index < adConfigs.size()) {
            loadNext();
        } else {
            if (listener != null) {
                listener.onAdFailed();
            }
        }
    }
}
