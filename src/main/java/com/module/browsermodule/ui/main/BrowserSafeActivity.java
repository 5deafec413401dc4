/*
 * Runs a private browsing session that hosts a content fragment and a history-clean fragment. On
 * back press it waits while the clear animation runs, shows the interstitial ad if one is loaded,
 * and otherwise wipes all WebStorage data once and starts the fragment's clear animation. goFinish
 * reacts to string events that either finish the activity outright or route through the same
 * back-press path. QuryAds is initialised at creation and shut down at destruction, right after a
 * toast and a "finish_browse_safe_activity" event are sent.
 */
package com.module.browsermodule.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebStorage;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.browsermodule.R;
import com.briveto.baselibrary.base.BaseActivity;

import app.ads.mediation.InterstitialAdFactory;
import app.util.FragmentUtils;
import app.browser.module.contract.view.SearchView;
import app.browser.qury.QuryAds;
import browser.safe.BrowserSafeFragment;
import app.browser.module.ui.main.ClearBrowseDataListener;
import browser.safe.ClearWebDataCallback;
import browser.safe.HistoryCleanFragment;
import ads.mediation.ad.Ad;
import d.t.c.store.EventBusManager;
import app.ui.util.StatusBarUtils;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/lib_browser/browseractivity")
public class BrowserSafeActivity extends BaseActivity implements SearchView {

    /**
     * Filled from EXTRA_LAUNCHER, which start sets from its needFinish argument; it defaults to
     * true when the extra is missing.
     */
    public boolean launcher = true;
    public boolean startNotify;
    public Ad interstitialAd;

    public BrowserSafeFragment contentFragment;

    public HistoryCleanFragment finishFragment;
    public long lastClickTime = 0L;
    /**
     * Set to true before the wipe starts, so it stays true even if the wipe throws, and later back
     * presses skip the clearing step.
     */
    public boolean dataCleared = false;

    public static boolean isDataCleared(BrowserSafeActivity activity) {
        return activity.dataCleared;
    }

    /**
     * Returns the value it just stored rather than the previous one.
     */
    public static boolean setDataCleared(BrowserSafeActivity activity, boolean dataCleared) {
        activity.dataCleared = dataCleared;
        return dataCleared;
    }

    /**
     * Any other string is ignored. "FINISH_FROM_SEARCH" goes through onBackPressed, so it is
     * subject to the same animation, ad and debounce checks.
     */
    @Subscribe
    public void goFinish(String event) {
        if (event.equals("FINISH_BROWSER")) {
            finish();
        } else if (event.equals("FINISH_FROM_SEARCH")) {
            onBackPressed();
        }
    }

    /**
     * Never calls super, so back never closes the activity directly; it only plays an ad or starts
     * the clear.
     */
    @Override
    public void onBackPressed() {
        // contentFragment is assigned in initView during onCreate, so it is non-null by the time
        // back can be pressed.
        if (contentFragment.isAnimationStarted()) {
            return;
        }
        // When a loaded ad is shown, this press returns without clearing data or touching
        // dataCleared.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.showInto((ViewGroup) null);
            return;
        }
        // Both guards must pass: the press is more than 400 ms after the last accepted one, and no
        // clear has started yet.
        if (isClickAllowed() && dataCleared == false) {
            dataCleared = true;
            try {
                // deleteAllData removes the Web Storage data held by WebView for all origins
                // before the clear animation begins.
                WebStorage.getInstance().deleteAllData();
                clearBrowseData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Re-reads the same extras as initView, with the same defaults, so a relaunch of the
            // running activity updates both flags.
            startNotify = intent.getBooleanExtra("EXTRA_START_NOTIFY", false);
            launcher = intent.getBooleanExtra("EXTRA_LAUNCHER", true);

            // Only an existing fragment is told to show search, and only when the new intent asks
            // for it.
            if (contentFragment != null && startNotify) contentFragment.showSearchOnStart();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        registerResources();
    }

    @Override
    public int getLayoutId() {
        return R.layout.browser_safe_activity;
    }

    @Override
    public void onDestroy() {
        try {
            // Wrapped so that a failure to show the toast cannot stop the event post, the ad
            // shutdown or super.onDestroy below.
            Toast.makeText(BrowserSafeActivity.this, getResources().getString(R.string.browse_data_cleaned), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBusManager.getInstance().post("finish_browse_safe_activity");
        releaseResources();
        super.onDestroy();
    }

    public void clearBrowseData() {
        contentFragment.startClearAnimation(new ClearBrowseDataListener(this));
    }

    /**
     * Skips the refresh once the activity is finishing.
     */
    public void refreshFinishFragment() {
        if (isFinishing()) return;
        if (finishFragment != null) finishFragment.refresh();
    }

    public final void releaseResources() {
        QuryAds.shutdown();
    }

    public final void registerResources() {
        QuryAds.init(this);
    }

    public void initView() {
        StatusBarUtils.setTranslucent(this);
        Intent intent = getIntent();
        if (intent != null) {
            startNotify = intent.getBooleanExtra("EXTRA_START_NOTIFY", false);
            launcher = intent.getBooleanExtra("EXTRA_LAUNCHER", true);
        }
        // The ad is created and loading starts at creation, so it may already be loaded by the
        // first back press.
        interstitialAd = InterstitialAdFactory.createAdLoader(this, R.array.inter_browser_ads);
        interstitialAd.setListener(new ClearWebDataCallback(this));
        interstitialAd.loadAd();

        // Both fragments are looked up first, so a restored instance is reused instead of being
        // added a second time.
        finishFragment = (HistoryCleanFragment) getSupportFragmentManager().findFragmentById(R.id.browser_finish_fragment);
        if (null == finishFragment) {
            finishFragment = new HistoryCleanFragment();
            FragmentUtils.addFragment(getSupportFragmentManager(), finishFragment, R.id.browser_finish_fragment);
        }
        contentFragment = (BrowserSafeFragment) getSupportFragmentManager().findFragmentById(R.id.common_content_layout);
        if (null == contentFragment) {
            // startNotify is passed in only when the fragment is created here; a restored fragment
            // keeps its earlier arguments.
            contentFragment = BrowserSafeFragment.newInstance(startNotify);
            FragmentUtils.addFragment(getSupportFragmentManager(), contentFragment, R.id.common_content_layout);
        }
    }

    // Debounce: allows a click only if more than 400 ms passed since the last allowed one.
    public synchronized boolean isClickAllowed() {
        // lastClickTime starts at 0, so the first call passes. If a call is accepted at 1000 ms, a
        // call at 1300 ms gets 300 and is refused, leaving lastClickTime at 1000. A call at 1401
        // ms gets 401 and is accepted.
        long currentTimeMillis = System.currentTimeMillis();
        long clickInterval = currentTimeMillis - lastClickTime;
        if (clickInterval > 400) {
            lastClickTime = currentTimeMillis;
            return true;
        } else {
            return false;
        }
    }

    /**
     * needFinish is stored as EXTRA_LAUNCHER, so it ends up in the launcher field.
     */
    public static void start(Context context, boolean needFinish, boolean startNotify) {
        Intent intent = new Intent(context, BrowserSafeActivity.class);
        intent.putExtra("EXTRA_START_NOTIFY", startNotify);
        intent.putExtra("EXTRA_LAUNCHER", needFinish);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
