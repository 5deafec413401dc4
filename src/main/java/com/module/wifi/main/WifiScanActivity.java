/*
 * Hosts the WiFi check in one fragment container. initView shows WifiSafeFragment and hands it
 * showSpeedResult as its callback, and when that fires the container switches to the result page.
 */
package com.module.wifi.main;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.wifi.R;
import com.security.comm.base.BaseResultActivity;

import app.model2.ResultText;
import app.result.ui.ResultFragment;
import app.ui.util.IntentUtils;
import wifi.safe.ui.WifiSafeFragment;
import wifi.safe.ui.WifiSafeMvpPresenterBase;
import wifi.safe.ui.WifiSafeMvpView;
import wifi.safe.ui.WifiScanLifecycleCallbacks;

/**
 * The WiFi check: WifiSafeFragment runs the checks, and the measured speed ends on the result
 * page. This screen has no ad placements.
 */
@Route(path = "/lib_wifi/ui/wifiscanactivity")
public class WifiScanActivity extends BaseResultActivity<WifiSafeMvpPresenterBase> implements WifiSafeMvpView {

    @Override
    public WifiSafeMvpPresenterBase createPresenter() {
        return new WifiSafeMvpPresenterBase();
    }

    @Override
    public void initView() {
        super.initView();
        // Registered recursively, so nested fragments of the check also reach
        // WifiScanLifecycleCallbacks.
        fragmentManager.registerFragmentLifecycleCallbacks(new WifiScanLifecycleCallbacks(this), true);
        WifiSafeFragment fragment = new WifiSafeFragment();
        fragment.setCallback(this::showSpeedResult);
        IntentUtils.replaceFragment(fragmentManager, fragment, getContainerId());
    }

    public void showSpeedResult(String speed) {
        ResultText text = new ResultText();
        // The speed string fills both titles and the fixed network-speed text fills both
        // descriptions, so both states of the result page show the same text.
        text.setOrgTitle(speed);
        text.setEndTitle(speed);
        text.setOrgDesc(getString(R.string.wifi_safe_network_speed));
        text.setEndDesc(getString(R.string.wifi_safe_network_speed));
        // The page is kept in resultCallback as well as being shown.
        resultCallback = ResultFragment.newInstance(text);
        IntentUtils.replaceFragment(fragmentManager, resultCallback, getContainerId());
    }

    @Override
    public int getInterstitialAdId() {
        return 0;
    }

    @Override
    public int getNativeAdId() {
        return 0;
    }

    @Override
    public int getBannerAdId() {
        return 0;
    }
}
