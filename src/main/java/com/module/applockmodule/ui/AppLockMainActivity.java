/*
 * Entry screen of the lock feature, reachable by its route path, listing apps with a button whose
 * label counts the locked ones. initData starts LoadAppListService, sets up the toolbar and list,
 * shows a progress dialog and posts LoadAdTask to run 1.5 s later. showLockedApps fills the shared
 * list, counts locked entries and sets the button text and enabled state. A result for requestCode
 * opens GestureUnlockActivity when usage access is granted. The screen finishes on the
 * EVENT_FINISH_UNLOCK_MAIN event that AppLockActivity posts when it leaves without showing an ad.
 */
package com.module.applockmodule.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.applockmodule.R;
import com.module.applockmodule.mvp.bean.CommLockInfo;
import com.module.applockmodule.service.LoadAppListService;
import com.briveto.baselibrary.base.BaseViewActivity;

import app.event.EventKeys;
import app.util.AnalyticsTracker;
import app.lock.presenter.AppLockPresenter;
import app.lock.presenter.LockAppsView;
import applock.lock.ui.LoadAdTask;
import applock.lock.ui.LockButtonClickListener;
import applock.lock.ui.MainItemClickListener;
import applock.adapter.MainLockedAppAdapter;
import app.lock.util.UsageAccessChecker;
import app.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import ext.ui.toast.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/lib_applock/applockmainactivity")
public class AppLockMainActivity extends BaseViewActivity<AppLockPresenter> implements LockAppsView {

    /**
     * Same list instance the adapter was built on, so it is refilled in place.
     */
    public List<CommLockInfo> lockInfos;
    public MainLockedAppAdapter adapter;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public Button btnAction;
    /**
     * Compared in onActivityResult and exposed through getRequestCode so other classes can start a
     * request under the same code.
     */
    public int requestCode = 1;
    /**
     * Drives the button label; changed by showLockedApps and by the increment and decrement
     * accessors.
     */
    public int lockedCount = 0;

    public AppLockMainActivity() {
        lockInfos = new ArrayList<>();
        adapter = new MainLockedAppAdapter(lockInfos);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results under other request codes are ignored after the superclass has seen them.
        if (requestCode == this.requestCode) {
            if (UsageAccessChecker.hasUsageAccessPermission(this)) {
                // Started without extras, so GestureUnlockActivity reads isVerify as false and
                // shows the password setting screen.
                Intent intent = new Intent(this, GestureUnlockActivity.class);
                startActivity(intent);
            } else {
                ToastUtils.show(this, R.string.applock_no_permission);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_lock_main;
    }

    @SuppressLint("NewApi")
    @Override
    public void initData() {
        bindViews();
        startService(new Intent(this, LoadAppListService.class));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(R.string.main_title);
        }
        setStatusBarTransparent();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new MainItemClickListener(this));
        recyclerView.setAdapter(adapter);
        btnAction.setOnClickListener(new LockButtonClickListener(this));
        showProgressDialog();
        // handler is inherited; LoadAdTask receives the activity and runs 1500 ms after setup.
        handler.postDelayed(new LoadAdTask(this), 1500L);
    }

    public final void setStatusBarTransparent() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int flag = window.getDecorView().getSystemUiVisibility();
            flag |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(flag);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public final void bindViews() {
        toolbar = ((Toolbar) this.findViewById(R.id.toolbar));
        recyclerView = ((RecyclerView) this.findViewById(R.id.recyclerView));
        btnAction = ((Button) this.findViewById(R.id.btn_action));
    }

    public static List<CommLockInfo> getLockInfos(AppLockMainActivity activity) {
        return activity.lockInfos;
    }

    public static int getLockedCount(AppLockMainActivity activity) {
        return activity.lockedCount;
    }

    /**
     * Post-increment returns the value before the change: with lockedCount 2 it returns 2 and
     * leaves 3. The decrement accessor below works the same way.
     */
    public static int incrementLockedCount(AppLockMainActivity activity) {
        return activity.lockedCount++;
    }

    public static int decrementLockedCount(AppLockMainActivity activity) {
        return activity.lockedCount--;
    }

    public static Button getBtnAction(AppLockMainActivity activity) {
        return activity.btnAction;
    }

    public static MainLockedAppAdapter getAdapter(AppLockMainActivity activity) {
        return activity.adapter;
    }

    public static int getRequestCode(AppLockMainActivity activity) {
        return activity.requestCode;
    }

    public static Handler getHandler(AppLockMainActivity activity) {
        return activity.handler;
    }

    public static BasePresenter getPresenter(AppLockMainActivity activity) {
        return activity.presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @Subscribe
    public void onEvent(String event) {
        // Any other string event is ignored.
        if (event.equals(EventKeys.EVENT_FINISH_UNLOCK_MAIN)) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After tracking and onBackPressed the superclass result is still returned, not true.
            AnalyticsTracker.trackEvent(AnalyticsTracker.applockBackClickEvent);
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLockedApps(List<CommLockInfo> lockInfos) {
        dismissProgressDialog();
        this.lockInfos.clear();
        this.lockInfos.addAll(lockInfos);
        // Adds one per locked entry to whatever value lockedCount already holds.
        for (CommLockInfo info : this.lockInfos) {
            if (info.isLocked()) {
                lockedCount++;
            }
        }
        adapter.notifyDataSetChanged();
        // Example: 3 locked entries from 0 give a label formatted with "3" and an enabled button;
        // none give the plain protect label and a disabled button.
        if (lockedCount > 0) {
            btnAction.setText(getResources().getString(R.string.protect_more, "" + lockedCount));
            btnAction.setEnabled(true);
        } else {
            btnAction.setText(R.string.protect);
            btnAction.setEnabled(false);
        }
    }

    @Override
    public void showSearchResults(List<CommLockInfo> lockInfos) {
        
    }

    @Override
    public AppLockPresenter createPresenter() {
        return new AppLockPresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
