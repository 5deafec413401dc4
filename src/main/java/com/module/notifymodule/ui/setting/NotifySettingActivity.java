/*
 * Hosts the notification-access settings screen: it fills one container with either a settings
 * fragment or a permission fragment, chosen from the store's started flag. It also keeps a manage
 * menu item visible only while started, and loads an interstitial ad that takes over back and up
 * presses once loaded. onCreate runs initData and then initAd. initData picks a fragment only when
 * the store built in createPresenter is already non-null. onActivityResult and onResume keep the
 * started flag in line with whether notification access is really granted.
 */
package com.module.notifymodule.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.notifymodule.R;
import com.module.notifymodule.ui.manager.NotifyManagerActivity;
import com.briveto.baselibrary.base.BaseViewActivity;

import app.notify.core.NotifyStore;
import app.notify.core.NotifyStoreImpl;
import app.ads.mediation.InterstitialAdFactory;
import app.util.AnalyticsTracker;
import app.util.FragmentUtils;
import ads.mediation.ad.Ad;
import notify.ui.apps.FragmentStatusBarCallbacks;
import app.module.notify.ui.setting.InterstitialAdListener;
import notify.ui.apps.NotifyAppFragment;
import notify.ui.apps.NotifyAppPresenter;
import notify.ui.apps.NotifyPermissionFragment;
import app.module.notify.util.NotifyAccessUtil;
import ext.ui.toast.ToastUtils;

@Route(path = "/lib_notify/notifysettingativity")
public class NotifySettingActivity extends BaseViewActivity<NotifyAppPresenter> {

    /**
     * Hidden by initData in fullscreen mode and shown again by updateContent(true); the static
     * getToolbar reads it from outside the instance.
     */
    public Toolbar toolbar;

    public Ad interstitialAd;

    public boolean isFullscreen;
    /**
     * Built on first use with the isFullscreen value of that moment; the instance is reused
     * afterwards, so a later change to isFullscreen does not reach it.
     */
    public NotifyPermissionFragment fullscreenFragment;

    public NotifyStore notifyState;
    /**
     * Normally set in createPresenter and handed to the presenter, so showSettingFragment reuses
     * that same instance instead of making a new one.
     */
    public NotifyAppFragment settingFragment;

    /**
     * Stays null until onCreateOptionsMenu runs, which is why setManageMenuVisible checks it
     * before use.
     */
    public MenuItem manageMenuItem;

    public static Toolbar getToolbar(NotifySettingActivity activity) {
        return activity.toolbar;
    }

    public final void showSettingFragment() {
        if (settingFragment == null) {
            settingFragment = NotifyAppFragment.newInstance();
        }

        FragmentUtils.replaceFragment(getSupportFragmentManager(), settingFragment, R.id.container, false);
    }

    public final void showFullscreenFragment() {
        if (fullscreenFragment == null) {
            fullscreenFragment = NotifyPermissionFragment.newInstance(isFullscreen);
        }

        FragmentUtils.replaceFragment(getSupportFragmentManager(), fullscreenFragment, R.id.container, false);
    }

    /**
     * true swaps in the settings fragment, saves started, shows the menu item and restores the
     * toolbar that fullscreen mode hid; false only swaps in the permission fragment and leaves the
     * flag and menu untouched.
     */
    public void updateContent(boolean start) {
        if (start) {
            showSettingFragment();
            notifyState.setStarted(true);
            setManageMenuVisible(true);
            if (isFullscreen) {
                toolbar.setVisibility(View.VISIBLE);
            }
        } else {
            showFullscreenFragment();
        }
    }

    public void setManageMenuVisible(boolean show) {
        if (manageMenuItem != null) {
            manageMenuItem.setVisible(show);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Tests the real access state rather than resultCode, so leaving the system screen in any
        // way still counts as success if access was switched on.
        if (NotifyAccessUtil.isAccessGranted(this)) {
            AnalyticsTracker.trackEvent(AnalyticsTracker.notificationSetSuccessEvent);
            showProgressDialog();
            updateContent(true);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();

        initAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notify_setting_menu, menu);
        manageMenuItem = menu.findItem(R.id.notify_manager_menu);
        // The item's first visibility comes from the stored flag at the time the menu is built;
        // later changes go through setManageMenuVisible.
        setManageMenuVisible(notifyState.isStarted());
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a loaded ad exists, the back key is consumed to show it and the activity is not
        // finished here; otherwise default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.showInto(null);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.notify_manager_menu) {
            if (notifyState.isStarted()) {
                NotifyManagerActivity.start(this);
            } else {
                ToastUtils.show(this, R.string.notify_off);
            }
        } else if (id == android.R.id.home) {
            // The toolbar up arrow follows the same rule as the back key: show the loaded ad, or
            // else finish.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.showInto(null);
            } else {
                finish();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Access can be revoked in system settings while the screen is away; clearing the flag
        // makes the manage item show the off toast, though the visible fragment is left as it is.
        if (!notifyState.hasNotificationAccess()) {
            notifyState.setStarted(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.notify_setting_activity;
    }

    @Override
    public void initData() {
        initToolbar();
        initActionBar();

        Intent intent = getIntent();
        if (intent!=null){
            isFullscreen = intent.getBooleanExtra("EXTRA_IS_FULLSCREEN", false);
            if (isFullscreen) {
                toolbar.setVisibility(View.GONE);
            }
        }

            // Started shows the settings fragment, not started shows the permission fragment; with
            // a null store neither is added.
            if (notifyState != null) {
                if (notifyState.isStarted()) {
                    showSettingFragment();
                } else {
                    showFullscreenFragment();
                }
            }

            fragmentManager.registerFragmentLifecycleCallbacks(new FragmentStatusBarCallbacks(NotifySettingActivity.this), true);

    }

    public final void initToolbar() {
        toolbar = findViewById(R.id.common_toolbar);
    }

    public final void initAd() {
        // The ad loader is built from an array resource of unit ids, and its listener gets this
        // activity before loading starts.
        interstitialAd = InterstitialAdFactory.createAdLoader(this, R.array.inter_notification_ids);
        interstitialAd.setListener(new InterstitialAdListener(this));
        interstitialAd.loadAd();
    }

    public void initActionBar() {
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.notify_manage_setting));
            setSupportActionBar(toolbar);
        }

        // left arrow icon
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    //create Presenter
    @Override
    public NotifyAppPresenter createPresenter() {
        // Creates the store and the settings fragment that the presenter and showSettingFragment
        // share.
        notifyState = new NotifyStoreImpl(this);
        settingFragment = NotifyAppFragment.newInstance();

        return new NotifyAppPresenter(notifyState, settingFragment);
    }

    public void onReady() {
    }

}
