/*
 * Base activity for result screens that preloads up to three ads and puts an interstitial in front
 * of leaving the screen. initData calls loadAds, which creates interstitial, native and banner
 * loaders for whichever ids the subclass returns as non-zero, each with its own listener. A
 * CacheRecord event from EventBus, or the first back press, shows the interstitial once it has
 * loaded. Without it, the event shows the result through resultCallback's exit animation, handing
 * over the ad container. The adClosed, adShownOnBack and resultShown flags carry this state, and
 * static accessors read them and the ads from a given activity.
 */
package com.security.comm.base;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.security.comm.R;
import com.briveto.baselibrary.annotation.EventBus;
import com.briveto.baselibrary.base.BaseViewActivity;

import app.ads.mediation.BannerAdFactory;
import app.ads.mediation.InterstitialAdFactory;
import app.ads.mediation.NativeAdFactory;
import app.model2.CacheRecord;
import app.result.ui.ResultAdLoadListener;
import app.result.ui.ResultBackListener;
import app.result.ui.ResultFallbackAdListener;
import app.result.ui.ResultFragment;
import ads.mediation.AdLayout;
import ads.mediation.ad.Ad;
import app.base.mvp.BasePresenter;
import app.ui.util.StatusBarUtils;

import org.greenrobot.eventbus.Subscribe;

@EventBus
public abstract class BaseResultActivity<P extends BasePresenter> extends BaseViewActivity<P> implements View.OnClickListener {

    public Toolbar toolbar;
    public FrameLayout containerLayout;

    public Ad interstitialAd;
    public Ad nativeAd;
    public Ad bannerAd;
    public ResultFragment resultCallback;
    public View adContainer;

    /**
     * Set once the interstitial has been shown; after that, back presses fall through to normal
     * handling.
     */
    public boolean adClosed = false;
    /**
     * True when the interstitial was shown by a back press, false when it was shown for a
     * CacheRecord event.
     */
    public boolean adShownOnBack = false;
    /**
     * Set just before the result exit animation starts.
     */
    public boolean resultShown = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_base_result;
    }

    @Override
    public void initData() {
        super.initData();
        loadAds();
    }

    /**
     * Runs interstitial, then native, then banner; each one skips itself when its id is 0 and
     * leaves its field null.
     */
    public final void loadAds() {
        loadInterstitialAd();
        loadNativeAd();
        loadBannerAd();
    }

    public void loadBannerAd() {
        if (getBannerAdId() == 0) return;

        bannerAd = BannerAdFactory.createAdLoader(this, getBannerAdId());
        // Banner events go to ResultFallbackAdListener, which holds this activity.
        bannerAd.setListener(new ResultFallbackAdListener(this));
        bannerAd.loadAd();
    }

    public void loadInterstitialAd() {
        if (getInterstitialAdId() == 0) {
            return;
        }
        interstitialAd = InterstitialAdFactory.createAdLoader(this, getInterstitialAdId());
        interstitialAd.setListener(new ResultBackListener(this));
        interstitialAd.loadAd();
    }

    public void loadNativeAd() {
        if (getNativeAdId() == 0) return;

        nativeAd = NativeAdFactory.createAdLoader(this, getNativeAdId());
        nativeAd.setListener(new ResultAdLoadListener(this));
        //set ad layout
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

        nativeAd.loadAd(builder.build());
    }

    public abstract int getInterstitialAdId();

    public abstract int getNativeAdId();

    public abstract int getBannerAdId();

    @Override
    public void initView() {
        super.initView();

        toolbar = findViewById(R.id.base_tool_bar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        containerLayout = findViewById(R.id.base_container);

        // The navigation click goes through onClick to onBackPressed, so it meets the same
        // interstitial check as the back key.
        toolbar.setNavigationOnClickListener(this);

    }

    /**
     * From Marshmallow on, the bar is white with dark icons set by the light status bar call; that
     * flag needs API 23, so earlier versions get a gray bar instead.
     */
    public void setStatusBarColorCompat() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            StatusBarUtils.setStatusBarColor(this, Color.WHITE);
            StatusBarUtils.setLightStatusBar(this);
        } else {
            StatusBarUtils.setStatusBarColor(this, Color.GRAY);
        }
    }

    /**
     * Id of the FrameLayout that hosts the screen's content.
     */
    public int getContainerId() {
        return R.id.base_container;
    }

    /**
     * The title is applied through the action bar, so it is skipped when no action bar is
     * attached.
     */
    public void setToolbarStyle(@ColorInt int toolbarColor, @StringRes int resId, @DrawableRes int drawable, @ColorInt int text_color) {
        toolbar.setBackgroundColor(toolbarColor);
        toolbar.setNavigationIcon(drawable);
        toolbar.setTitleTextColor(text_color);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(resId);
        }
    }

    public void setToolbarStyleNoTitle(@ColorInt int toolbarColor, @DrawableRes int drawable, @ColorInt int text_color) {
        toolbar.setBackgroundColor(toolbarColor);
        toolbar.setNavigationIcon(drawable);
        toolbar.setTitleTextColor(text_color);
    }

    /**
     * Wraps the ad in a new match-parent FrameLayout stored in adContainer; until this runs
     * adContainer is null, and that value is what showResult passes on.
     */
    public void addAdContainer(Ad adLoader){
        adContainer = new FrameLayout(this);
        adContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adLoader.showInto((ViewGroup) adContainer);
    }

    /**
     * Does nothing until resultCallback has been assigned.
     */
    public final void showResult() {
        if (resultCallback != null) {
            resultShown = true;
            resultCallback.runExitAnimation(adContainer);
        }
    }

    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.showInto(null);
            adClosed = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: the first back press with a loaded interstitial shows it, sets both flags and
        // consumes the press; the second press finds adClosed true and leaves through super. An ad
        // that has not loaded never blocks leaving.
        if (!adClosed && interstitialAd != null && interstitialAd.isLoaded()) {
            showInterstitialAd();
            adClosed = true;
            adShownOnBack = true;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Each loader is destroyed only if loadAds created it, that is, only if its id was
        // non-zero.
        super.onDestroy();

        if (interstitialAd != null) {
            interstitialAd.destroyLoader();
        }

        if (nativeAd != null) {
            nativeAd.destroyLoader();
        }

        if (bannerAd != null) {
            bannerAd.destroyLoader();
        }
    }

    /**
     * Prefers the interstitial when it is ready, with adShownOnBack false marking a show that did
     * not come from back; with no ready ad the result appears at once.
     */
    @Subscribe
    public void onEvent(CacheRecord event) {
        Log.d("zzzzzzzzzzzzzzzz", "inin");
        // 有插屏广告则显示，否则显示结果页
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.showInto(null);
            adClosed = true;
            adShownOnBack = false;
        } else {
            showResult();
        }
    }

    public static boolean isAdShownOnBack(BaseResultActivity activity) {
        return activity.adShownOnBack;
    }

    public static void showResultPage(BaseResultActivity activity) {
        activity.showResult();
    }

    public static View getAdContainer(BaseResultActivity activity) {
        return activity.adContainer;
    }

    public static boolean isResultShown(BaseResultActivity activity) {
        return activity.resultShown;
    }

    public static Ad getNativeAd(BaseResultActivity activity) {
        return activity.nativeAd;
    }

    public static Ad getBannerAd(BaseResultActivity activity) {
        return activity.bannerAd;
    }
}
