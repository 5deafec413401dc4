/*
 * Runs a battery-saving screen that swaps fragments in one container. initView registers fragment
 * lifecycle callbacks and shows the ad fragment first. initData creates the app scanner and a
 * Handler whose callback is BatteryHandler, then posts message 17 with a three-second delay.
 * showChargingView, showResultList and showEndPage each replace whatever fragment is in the
 * container with the next stage. The static helpers let the handler and fragment callbacks reach
 * these steps. onDestroy drops any still-pending message.
 */
package com.briveto.lib_battery;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import app.model2.ResultText;
import app.result.ui.ResultFragment;
import app.battery.BatteryHandler;
import app.battery.BatteryLifecycleCallbacks;
import app.battery.BatteryResultPresenterBase;
import app.battery.BatteryResultView;
import app.battery.ui.BatteryAdFragment;
import app.battery.ui.BatteryResultFragment;
import app.battery.ui.BatterySavingFragment;
import app.cpu.data.AppScanner;
import app.cpu.data.AppSource;
import battery.apps.CheckedApp;
import app.ui.util.IntentUtils;
import app.ui.util.StatusBarUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.security.comm.base.BaseResultActivity;

import java.util.List;
import java.util.Random;

@Route(path = "/lib_battery/batteryactivity")
public class BatteryActivity extends BaseResultActivity<BatteryResultPresenterBase>
        implements BatteryResultView {

    /**
     * Message code posted in initData. The Handler's BatteryHandler callback receives it after
     * delayMillis.
     */
    public final int handlerWhat = 17;
    public final long delayMillis = 3000L;
    public final long intervalMillis = 2 * 60 * 60 * 1000L;
    public Handler handler3;
    public AppSource presenter2;

    // Static entry points used by the handler and fragment callbacks.
    public static void callShowResultPage(BatteryActivity activity) {
        showResultPage(activity);
    }

    public static void invokeShowResultPage(BatteryActivity activity) {
        showResultPage(activity);
    }

    public static void runShowResultPage(BatteryActivity activity) {
        showResultPage(activity);
    }

    public static void callShowChargingView(BatteryActivity activity) {
        activity.showChargingView();
    }

    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler3 != null) {
            // Clears every pending message, including the delayed one from initData, so it cannot
            // reach a destroyed activity. Nulling the field keeps a second onDestroy from touching
            // the handler.
            handler3.removeCallbacksAndMessages(null);
            handler3 = null;
        }
    }

    @Override
    public BatteryResultPresenterBase createPresenter() {
        return new BatteryResultPresenterBase();
    }

    @Override
    public void initData() {
        super.initData();
        // showChargingView hands this scanner to BatteryResultFragment, so it must be set before
        // that call.
        presenter2 = new AppScanner(this);
        handler3 = new Handler(new BatteryHandler(this));
        // Each initData call posts one message. BatteryHandler receives it three seconds later
        // unless onDestroy removes it first.
        handler3.sendEmptyMessageDelayed(handlerWhat, delayMillis);
    }

    @Override
    public void initView() {
        super.initView();
        // The true flag also applies the callbacks to child fragments, not just top-level ones.
        fragmentManager.registerFragmentLifecycleCallbacks(new BatteryLifecycleCallbacks(this),
                true);
        loadAd();
    }

    public final void loadAd() {
        IntentUtils.replaceFragment(fragmentManager, BatteryAdFragment.newInstance(),
                getContainerId());
    }

    public final void showChargingView() {
        IntentUtils.replaceFragment(fragmentManager,
                BatteryResultFragment.newInstance(presenter2), getContainerId());
    }

    public void showResultList(final List<CheckedApp> list) {
        IntentUtils.replaceFragment(fragmentManager, BatterySavingFragment.newInstance(list),
                getContainerId());
    }

    public void showEndPage() {
        ResultText resultText = new ResultText();
        // The result is between 5 and 19, for example 7 + 5 = 12. That value takes the minute
        // format. The hour format is for values of 60 or more: 75 would pass 15 minutes and 1
        // hour.
        int randTime = new Random().nextInt(15) + 5;
        String content = randTime < 60 ?
                getString(R.string.battery_end_page_minute_format, randTime) :
                getString(R.string.battery_end_page_time_format, randTime % 60, randTime / 60);
        resultText.setEndTitle(getString(R.string.battery_end_subtitle));
        resultText.setOrgTitle(getString(R.string.battery_end_subtitle));
        resultText.setEndDesc(getString(R.string.battery_end_page_des, content));
        resultText.setOrgDesc(getString(R.string.battery_end_subtitle));
        // Stored in the inherited resultCallback field before the fragment is placed.
        resultCallback = ResultFragment.newInstance(resultText);
        IntentUtils.replaceFragment(fragmentManager, resultCallback, getContainerId());
    }

    @Override
    public int getInterstitialAdId() {
        return R.array.ads_battery_inter;
    }

    @Override
    public int getBannerAdId() {
        return 0;
    }

    @Override
    public int getNativeAdId() {
        return R.array.ads_battery_native;
    }

    public void applyStatusBarColor(int colorRes, int toolbarLast, int toolbarSecond,
                                    int toolbarThird) {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(colorRes));
        // The arguments are reordered: the first slot always gets 0, and toolbarLast moves to the
        // end.
        setToolbarStyle(0, toolbarSecond, toolbarThird, toolbarLast);
    }
}
