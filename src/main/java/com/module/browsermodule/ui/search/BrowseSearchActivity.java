/*
 * Hosts the browser search screen, fed either by a search item and flags in the intent extras or
 * by a URI in the intent data, which is turned into a search item. It attaches a history-clean
 * fragment and a search fragment. initData runs once from onCreate and creates both fragments.
 * onNewIntent rereads the same extras and only rebinds content on the existing search fragment.
 * From creation until onDestroy the activity observes CleanDataObservable: a ToggleFlags update
 * sets cleanDataPending, and the next onResume makes the search fragment clear everything and
 * exit.
 */
package com.module.browsermodule.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.module.browsermodule.R;
import com.module.browsermodule.ui.main.BrowserSafeActivity;
import com.briveto.baselibrary.base.BaseActivity;

import app.browser.model.SearchItem;
import app.browser.model.ToggleFlags;
import browser.safe.HistoryCleanFragment;
import app.browser.search.BrowseSearchFragment;
import app.module.browser.util.CleanDataObservable;
import app.module.browser.util.NetworkUtils;
import app.browser.module.contract.view.SearchView;
import app.util.FragmentUtils;
import app.ui.util.StatusBarUtils;
import d.t.c.store.EventBusManager;

import java.util.Observable;
import java.util.Observer;

/**
 * 浏览器搜索页，承载历史清理与搜索 Fragment
 */

public class BrowseSearchActivity extends BaseActivity implements SearchView, Observer {

    /**
     * Assigned in initData; onNewIntent and onResume both use it, so they depend on initData
     * having run first.
     */
    public BrowseSearchFragment searchFragment;
    public HistoryCleanFragment historyFragment;

    /**
     * Current search item; it is null when the intent has neither the SEARCH_CONTENT extra nor a
     * URI.
     */
    public SearchItem searchContent;
    /**
     * True when EXTRA_LAUNCHER is missing, and forced to false whenever a URI is present; in
     * initData a launcher start without a URI redirects to BrowserSafeActivity.
     */
    public boolean launcher = true;
    public boolean verifyPassword;

    /**
     * Set by update when a clean-data notice arrives and consumed by the next onResume; while set,
     * further notices show no toast.
     */
    public boolean cleanDataPending;
    /**
     * Set only in onNewIntent; initData reads it to decide whether to skip the launcher redirect.
     */
    public boolean fromNewIntent;


    /**
     * The intent carries no extras, so the defaults apply: launcher true, no search item and no
     * password check, which makes initData redirect unless a URI is added.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClass(context, BrowseSearchActivity.class);
        return intent;
    }

    /**
     * Same as start with the password check turned off.
     */
    public static void startSearch(Context context, SearchItem searchEntity, boolean launcher) {
        start(context, searchEntity, launcher, false);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when starting from a non-activity context such as an
     * application or service. The extra keys must match the ones read in initData and onNewIntent.
     */
    public static void start(Context context, SearchItem searchContent, boolean launcher, boolean verifyPassword) {
        Intent intent = new Intent(context, BrowseSearchActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("EXTRA_LAUNCHER", launcher);
        intent.putExtra("SEARCH_CONTENT", searchContent);
        intent.putExtra("EXTRA_IS_VERIFY_PASSWORD", verifyPassword);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        StatusBarUtils.setStatusBarColor(BrowseSearchActivity.this, getResources().getColor(R.color.browser_safe_status_bar_color));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CleanDataObservable.getInstance(this).deleteObserver(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        fromNewIntent = true;
        // Defaults match initData: missing extras mean launcher true and no password check, and
        // the previous search item is replaced, possibly with null.
        launcher = intent.getBooleanExtra("EXTRA_LAUNCHER", true);
        verifyPassword = intent.getBooleanExtra("EXTRA_IS_VERIFY_PASSWORD", false);
        searchContent = (SearchItem) intent.getSerializableExtra("SEARCH_CONTENT");
        Uri data = intent.getData();
        // Nothing happens until initData has created the fragment. A URI, unless handed to another
        // app while offline, and the non-launcher case without a URI rebind it.
        if (this.searchFragment != null) {

            if (data != null) {
                // When offline, an exact match on the fixed home-page URL, or any link containing
                // the ad-services prefix, is handed to another app and this screen closes. Any
                // other URI is still shown in the search fragment.
                if (!NetworkUtils.isConnected(getApplicationContext())) {
                    //网络请求异常，跳转到其他浏览器
                    String baiduUrl = "http://www.google.com/";
                    if (data.toString().equals(baiduUrl) || data.toString().contains("https://www.googleadservices.com/")) {
                        try {
                            // NEW_TASK opens the viewer in its own task; the catch covers the case
                            // where no app handles the link, and finish runs either way.
                            Intent intentError = new Intent(Intent.ACTION_VIEW, data);
                            intentError.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intentError);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                    } else {

                        SearchItem searchItem = new SearchItem();
                        searchItem.setTitle(data.toString());
                        searchItem.setUrl(data.toString());
                        searchItem.setHotWord(false);
                        searchContent = searchItem;
                        launcher = false;
                        verifyPassword = false;
                        searchFragment.bindSearchContent(searchContent);

                    }
                } else {
                    SearchItem searchItem = new SearchItem();
                    searchItem.setTitle(data.toString());
                    searchItem.setUrl(data.toString());
                    searchItem.setHotWord(false);
                    searchContent = searchItem;
                    launcher = false;
                    verifyPassword = false;
                    searchFragment.bindSearchContent(searchContent);
                }
            } else if (!launcher) {
                searchFragment.bindSearchContent(searchContent);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The clear is deferred until the activity is in the foreground again; the flag is reset
        // afterwards so a later notice can trigger another clear.
        if (cleanDataPending) {
            searchFragment.clearAllAndExit();
        }
        cleanDataPending = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.browse_search_activity;
    }


    /**
     * The FINISH_FROM_SEARCH string is posted after finish so that event-bus subscribers can close
     * as well.
     */
    public void finishWithEvent() {
        finish();
        EventBusManager.getInstance().post("FINISH_FROM_SEARCH");
    }

    public void initData() {
        // Translucent format and hardware acceleration are requested before any content is added;
        // failures are swallowed so setup continues.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                Window window = getWindow();
                window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
        // Registration happens before the intent is checked, so the observer stays registered even
        // on the early return; onDestroy removes it.
        CleanDataObservable.getInstance(this).addObserver(this);
        Intent intent = getIntent();
        if (intent != null) {
            searchContent = (SearchItem) intent.getSerializableExtra("SEARCH_CONTENT");
            launcher = intent.getBooleanExtra("EXTRA_LAUNCHER", true);
            verifyPassword = intent.getBooleanExtra("EXTRA_IS_VERIFY_PASSWORD", false);
        } else {
            // Without an intent no fragment is created and both fragment fields stay null.
            finish();
            return;
        }

        Uri data = intent.getData();
        if (data != null) {
            if (!NetworkUtils.isConnected(getApplicationContext())) {
                //网络请求异常，跳转到其他浏览器
                String baiduUrl = "http://www.google.com/";
                if (data.toString().equals(baiduUrl) || data.toString().contains("https://www.googleadservices.com/")) {
                    try {
                        Intent intentError = new Intent(Intent.ACTION_VIEW, data);
                        intentError.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentError);
                    } catch (Exception e) {
                    }
                    finish();
                } else {

                    SearchItem searchItem = new SearchItem();
                    searchItem.setTitle(data.toString());
                    searchItem.setUrl(data.toString());
                    searchItem.setHotWord(false);
                    searchContent = searchItem;
                    launcher = false;
                    verifyPassword = false;

                }
            } else {
                SearchItem searchItem = new SearchItem();
                searchItem.setTitle(data.toString());
                searchItem.setUrl(data.toString());
                searchItem.setHotWord(false);
                searchContent = searchItem;
                launcher = false;
                verifyPassword = false;
            }
        } else if (launcher && !fromNewIntent) {
            BrowserSafeActivity.start(this, true, false);
            this.finish();
        }
        // Fragments are first looked up by container id, so ones restored by the fragment manager
        // after recreation are reused rather than added twice. Only a newly built search fragment
        // receives searchContent and verifyPassword through newInstance.
        historyFragment = (HistoryCleanFragment) getSupportFragmentManager().findFragmentById(R.id.fm_history_clean);
        if (historyFragment == null) {
            historyFragment = new HistoryCleanFragment();
            FragmentUtils.addFragment(getSupportFragmentManager(), historyFragment, R.id.fm_history_clean);
        }
        searchFragment = (BrowseSearchFragment) getSupportFragmentManager().findFragmentById(R.id.fm_browse_search);
        if (searchFragment == null) {
            searchFragment = BrowseSearchFragment.newInstance(searchContent, verifyPassword);
            FragmentUtils.addFragment(getSupportFragmentManager(), searchFragment, R.id.fm_browse_search);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only ToggleFlags arguments count, and only the first one while a clean is pending; any
        // others are ignored. Toast errors are caught so the flag stays set.
        if (arg instanceof ToggleFlags && !cleanDataPending) {
            cleanDataPending = true;
            try {
                Toast.makeText(this, getString(R.string.browse_clean_data_one_minue), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
