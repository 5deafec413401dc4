/*
 * Shows the list of apps that can be locked, with a search box and an interstitial ad that is
 * shown in place of leaving the screen. initData binds the views, locks the package LockService
 * last recorded and starts the ad load. It then sets up the toolbar and list and asks the
 * presenter for the apps, which come back through showLockedApps or showSearchResults. The
 * listener classes get the activity and reach its fields through the static accessors. Back key,
 * back press and toolbar home all pass through closeAdIfLoaded, and the lifecycle methods write
 * static AppConfig fields that other code reads.
 */
package com.module.applockmodule.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.module.applockmodule.R;
import com.module.applockmodule.mvp.bean.CommLockInfo;
import com.module.applockmodule.service.LockService;
import com.briveto.baselibrary.base.BaseViewActivity;

import app.ads.mediation.InterstitialAdFactory;
import app.event.EventKeys;
import app.util.AppConfig;
import app.lock.presenter.AppLockPresenter;
import app.lock.presenter.LockAppsView;
import app.lock.store.AppLockManager;
import applock.lock.ui.AppLockItemClickListener;
import applock.lock.ui.LockAdListener;
import applock.lock.ui.QueryTextWatcher;
import applock.lock.ui.SearchToggleListener;
import applock.adapter.LockedAppAdapter;
import ads.mediation.ad.Ad;
import d.t.c.store.EventBusManager;
import app.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class AppLockActivity extends BaseViewActivity<AppLockPresenter> implements LockAppsView{

    /**
     * The adapter is built on this exact list instance, so it must be changed in place (clear,
     * addAll) and never reassigned, or the adapter would keep showing the old list.
     */
    public List<CommLockInfo> lockInfos;
    public LockedAppAdapter adapter;

    public Toolbar toolbar;

    public LinearLayout topView;

    public TextView textTop;

    public RecyclerView recyclerView;

    public ImageView btnSearch;

    public EditText editQuery;

    /**
     * Stays null unless loadInterAd runs with a nonzero resource id, hence the null checks in
     * onDestroy and closeAdIfLoaded.
     */
    public Ad adView;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the ad is shown the back key is consumed and the screen stays; otherwise the
            // key falls through to the default handling.
            if(closeAdIfLoaded()){
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The list and adapter are created here, before onCreate, so the adapter already exists when
     * initData attaches its click listener.
     */
    public AppLockActivity(){
        lockInfos = new ArrayList<>();
        adapter = new LockedAppAdapter(lockInfos);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_lock;
    }

    @Override
    public void initData() {
        bindViews();

        final String pkg = LockService.currentPackage;
        // TextUtils.isEmpty is also true for null, so a null or empty current package skips the
        // lock call.
        if (pkg != null && !TextUtils.isEmpty(pkg)) {
            AppLockManager.getInstance(this).lockApp(LockService.currentPackage);
        }

        // The ad starts loading before the list is filled, so it may already be loaded by the time
        // the user tries to leave.
        loadInterAd();

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setTitle(R.string.main_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(R.string.main_title);
        }
        makeStatusBarTransparent();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new AppLockItemClickListener(this));
        recyclerView.setAdapter(adapter);
        btnSearch.setOnClickListener(new SearchToggleListener(this));
        editQuery.addTextChangedListener(new QueryTextWatcher(this));
        // The dialog stays up until showLockedApps dismisses it; showSearchResults does not
        // dismiss it.
        showProgressDialog();
        presenter.loadLockedApps(this);
    }

    public final int getInterLockIds() {
        // Array resource id holding the ad unit ids; loadInterAd treats 0 as no ads.
        return R.array.inter_lock_ids;
    }

    /**
     * On Lollipop and later the window draws its own status bar background in transparent, and the
     * layout flags let content extend under the status bar. Older versions fall back to the
     * translucent status flag.
     */
    public final void makeStatusBarTransparent() {
        final Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int flag = window.getDecorView().getSystemUiVisibility();
            // ORs into the current visibility so flags set elsewhere are kept.
            flag |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(flag);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Must run before any other use of these fields; each lookup returns null if the id is absent
     * from the layout.
     */
    public final void bindViews() {
        this.toolbar = ((Toolbar)this.findViewById(R.id.toolbar));
        this.topView = ((LinearLayout)this.findViewById(R.id.top_view));
        this.textTop = ((TextView)this.findViewById(R.id.text_top));
        this.recyclerView = ((RecyclerView)this.findViewById(R.id.recyclerView));
        this.btnSearch = ((ImageView)this.findViewById(R.id.btn_search));
        this.editQuery = ((EditText)this.findViewById(R.id.edit_query));
    }

    public final void loadInterAd(){
        // With a zero id adView stays null, so closeAdIfLoaded always returns false and leaving is
        // never blocked.
        if (getInterLockIds() != 0) {
            adView = InterstitialAdFactory.createAdLoader(this, getInterLockIds());
            adView.setListener(new LockAdListener(this));
            adView.loadAd();
        }
    }

    /**
     * Static accessors taking the activity as an argument; getPresenter and getPresenterRef return
     * the same field.
     */
    public static List<CommLockInfo> getLockInfos(AppLockActivity activity) {
        return activity.lockInfos;
    }

    public static LockedAppAdapter getAdapter(AppLockActivity activity) {
        return activity.adapter;
    }

    public static EditText getEditQuery(AppLockActivity activity) {
        return activity.editQuery;
    }

    public static ImageView getBtnSearch(AppLockActivity activity) {
        return activity.btnSearch;
    }

    public static Toolbar getToolbar(AppLockActivity activity) {
        return activity.toolbar;
    }

    public static BasePresenter getPresenter(AppLockActivity activity) {
        return activity.presenter;
    }

    public static BasePresenter getPresenterRef(AppLockActivity activity) {
        return activity.presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adView != null){
            adView.destroyLoader();
        }
        // This runs after super.onDestroy, so the activity is already torn down when the key is
        // posted.
        EventBusManager.getInstance().post("updateAppInfo");
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStop sets featureEnabled to true, so once this screen has been stopped, every later
        // resume posts "LOCK" unless other code resets the flag.
        if(AppConfig.featureEnabled) {
            EventBusManager.getInstance().post("LOCK");
        }
        // Set on every resume, whether or not LOCK was posted.
        AppConfig.mode = 1;
    }

    @Override
    public void onStop() {
        super.onStop();
        AppConfig.featureEnabled = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // If no ad was shown, onBackPressed runs closeAdIfLoaded a second time before leaving. The
        // home item is always reported as handled.
        if (item.getItemId() == android.R.id.home) {
            if(closeAdIfLoaded()){
                return true;
            }
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The activity only closes when no ad was shown; after a shown ad, a later back press
        // checks again.
        if(!closeAdIfLoaded()){
            super.onBackPressed();
        }
    }

    // Shows the loaded interstitial instead of leaving; returns true when it did.
    public boolean closeAdIfLoaded(){
        if(adView != null && adView.isLoaded()){
            adView.showInto((ViewGroup) null);
            return true;
        }else{
            // AppLockMainActivity subscribes to this key and finishes, so leaving without an ad
            // also closes that screen.
            EventBusManager.getInstance().post(EventKeys.EVENT_FINISH_UNLOCK_MAIN);
            return false;
        }
    }

    @Override
    public AppLockPresenter createPresenter() {
        return new AppLockPresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLockedApps(List<CommLockInfo> lockInfos) {
        dismissProgressDialog();
        // Clearing and refilling keeps the same list instance the adapter holds; an empty result
        // leaves an empty list.
        this.lockInfos.clear();
        this.lockInfos.addAll(lockInfos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchResults(List<CommLockInfo> lockInfos) {
        // The adapter's list is lockInfos itself, so the results replace its rows and the row
        // listeners read the same rows.
        adapter.replaceData(lockInfos);
    }
}
