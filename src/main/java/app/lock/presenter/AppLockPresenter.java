/*
 * Caches a PackageManager and an AppLockManager taken from the attached view's context, then hands
 * loading and keyword search of apps to task objects run on a background thread. Each task gets
 * this presenter, and the static accessors expose the cached fields.
 */
package app.lock.presenter;

import android.content.Context;
import android.content.pm.PackageManager;

import app.base.mvp.BasePresenter;
import app.lock.store.AppLockManager;
import app.ui.util.RxUtils;

/**
 * 应用程序加锁的Presenter
 */

public class AppLockPresenter extends BasePresenter<LockAppsView> implements LockAppsPresenter  {
    public PackageManager packageManager;
    public AppLockManager lockInfoRepo;

    /**
     * Returns the presenter's cached manager, which is null until setView has run.
     */
    public static AppLockManager getLockInfoRepo(AppLockPresenter presenter) {
        return presenter.lockInfoRepo;
    }

    public static PackageManager getPackageManager(AppLockPresenter presenter) {
        return presenter.packageManager;
    }

    @Override
    public void setView(LockAppsView view) {
        super.setView(view);
        packageManager = getView().getContext().getPackageManager();
        // Both fields are set only here, after super.setView, so they stay null until a view is
        // attached.
        lockInfoRepo = AppLockManager.getInstance(getView().getContext());
    }

    /**
     * 读取所有应用的加锁信息
     */
    public void loadLockedApps(Context context) {
        RxUtils.runOnBackgroundThread(new LoadLockedAppsTask(this));
    }

    public void searchApps(String keyword) {
        RxUtils.runOnBackgroundThread(new SearchAppsTask(this, keyword));
    }


}
