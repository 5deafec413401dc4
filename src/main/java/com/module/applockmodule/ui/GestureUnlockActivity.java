/*
 * Hosts either password verification or password setting, chosen in initData from the IS_VERIFY
 * intent extra. In verify mode it shows PasswordVerifyFragment and loads a native ad. The ad is
 * shown into the fragment's container either when it loads or when the container is attached,
 * whichever comes last. In setting mode it colours the status bar and toolbar and shows
 * PasswordSettingFragment. Back handling depends on the IS_VERIFY and IS_UNLOCK_SELF flags.
 */
package com.module.applockmodule.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.applockmodule.R;
import com.security.comm.base.BaseResultActivity;

import app.ads.mediation.NativeAdFactory;
import app.lock.presenter.LockSettingsPresenterImpl;
import app.lock.presenter.LockSettingsView;
import applock.lock.ui.PasswordSettingFragment;
import applock.lock.ui.PasswordVerifyFragment;
import ads.mediation.AdLayout;
import ads.mediation.ad.Ad;
import ads.mediation.ad.AdListener;
import app.ui.util.StatusBarUtils;

@Route(path = "/lib_applock/gestureunlockactivity")
public class GestureUnlockActivity extends BaseResultActivity<LockSettingsPresenterImpl> implements LockSettingsView,
        AdListener {

    public String lockPackageName;

    public boolean isVerify, isUnlockSelf;

    /**
     * Intent extra keys read in initData; a missing extra reads as false.
     */
    public static String isVerifyExtra = "IS_VERIFY";

    public static String isUnlockSelfExtra = "IS_UNLOCK_SELF";

    public ViewGroup adContainer2;

    public Ad nativeAd2;

    /**
     * Set by attachAdContainer; attachAdContainer shows an ad that was already loaded, while
     * onAdLoaded covers an ad that finishes loading later.
     */
    public boolean containerReady = false;

    @Override
    public int getNativeAdId() {
        return 0;
    }

    public void hideActionBar() {
        setSupportActionBar(null);
    }

    public void attachAdContainer(ViewGroup viewGroup) {
        this.adContainer2 = viewGroup;
        this.containerReady = true;
        if(nativeAd2 != null && nativeAd2.isLoaded()){
            nativeAd2.showInto(adContainer2);
        }
    }

    @Override
    public void onAdLoaded() {
        // Looks up the fragment now in the container; in setting mode it is
        // PasswordSettingFragment, so nothing is shown.
        Fragment fragment = this.fragmentManager.findFragmentById(getContainerId());
        if (fragment instanceof PasswordVerifyFragment) {
            nativeAd2.showInto((ViewGroup)((PasswordVerifyFragment)fragment).getAdContainerView());
        }
    }

    @Override
    public void onBackPressed() {
        // With isUnlockSelf the screen just closes. With isVerify alone the home screen is started
        // and the screen closes. With neither flag only the default back runs.
        if (isUnlockSelf) {
            finish();
            return;
        } else {
            if (isVerify) {
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addCategory(Intent.CATEGORY_HOME);
                startActivity(i);
            }
            super.onBackPressed();
        }
    }

    // While verifying, back sends the user to the home screen instead of the locked app.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isVerify) {
                if (isUnlockSelf) {
                    finish();
                    return true;
                }
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addCategory(Intent.CATEGORY_HOME);
                startActivity(i);

                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void initData() {
        super.initData();
        isVerify = getIntent().getBooleanExtra(isVerifyExtra, false);
        isUnlockSelf = getIntent().getBooleanExtra(isUnlockSelfExtra, false);
        // May be null when the extra is absent; it is passed to the fragment unchanged.
        lockPackageName = getIntent().getStringExtra("lock_package_name");
        if (isVerify) {
            PasswordVerifyFragment verifyFragment = new PasswordVerifyFragment();
            verifyFragment.setPackage(lockPackageName, isUnlockSelf);
            // commitAllowingStateLoss lets the replace go through even after the state has been
            // saved, at the cost of the transaction not being kept in that state.
            fragmentManager.beginTransaction().replace(getContainerId(), verifyFragment).commitAllowingStateLoss();
            // Created only in verify mode, so nativeAd2 is null in setting mode; onAdLoaded fires
            // only through the listener set here.
            nativeAd2 = NativeAdFactory.createAdLoader(this, R.array.native_lock_ids);
            nativeAd2.setListener(this);
            AdLayout.Builder builder = new AdLayout.Builder();
            builder.setLayoutId(R.layout.layout_native);
            builder.setTitleId(R.id.native_title);
            builder.setBodyId(R.id.native_desc);
            builder.setIconId(R.id.native_icon);
            builder.setCtaId(R.id.native_action);
            builder.setHeadlineId(R.id.native_special_ad);
            builder.setAdvertiserId(R.id.native_icon_container);
            builder.setHeadlineId(R.id.native_content_container);
            nativeAd2.loadAd(builder.build());
        } else {
            // Setting mode gets the green status bar and a titled toolbar with a back icon; verify
            // mode keeps the defaults.
            StatusBarUtils.setColor(this, getResources().getColor(R.color.green_base));
            setToolbarStyle(getResources().getColor(R.color.green_base), R.string.main_title,
                    R.drawable.ic_arrow_back_white, getResources().getColor(R.color.common_white));
            PasswordSettingFragment settingFragment = new PasswordSettingFragment();
            fragmentManager.beginTransaction().replace(getContainerId(), settingFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void initView() {
        super.initView();
        setStatusBarColorCompat();
    }

    @Override
    public LockSettingsPresenterImpl createPresenter() {
        return new LockSettingsPresenterImpl();
    }

    @Override
    public int getBannerAdId() {
        return 0;
    }

    @Override
    public int getInterstitialAdId() {
        return 0;
    }

    @Override
    public void onAdClicked() {
        
    }

    @Override
    public void onAdShown() {
        
    }

    @Override
    public void onAdClosed() {
        
    }

    @Override
    public void onAdFailed() {
        
    }

    @Override
    public void openMainActivity() {
    }
}
