/*
 * Builds the list for the app-lock screen. It fetches every stored lock record and drops those
 * whose package cannot be resolved or has no icon. It attaches the ApplicationInfo to the
 * remaining records and counts how many of them are locked. The count is saved under a preference
 * key while a view is attached. The filtered list is then posted through RxUtils to the view's
 * showLockedApps.
 */
package app.lock.presenter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.module.applockmodule.mvp.bean.CommLockInfo;

import app.ui.util.RxUtils;
import app.ui.util.SpUtils;

import java.util.Iterator;
import java.util.List;

public class LoadLockedAppsTask implements Runnable {
    public final AppLockPresenter presenter;

    public LoadLockedAppsTask(AppLockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        final List<CommLockInfo> lockedApps = AppLockPresenter.getLockInfoRepo(presenter).getAllLockInfos();

        // Counts only records that pass the package check and report isLocked. For example, with
        // three records where one is uninstalled and one of the other two is locked, the count is
        // 1.
        int lockNum = 0;
        // 校验包名是否有效
        for (Iterator<CommLockInfo> iterator = lockedApps.iterator(); iterator.hasNext(); ) {
            CommLockInfo lockInfo = iterator.next();
            try {
                ApplicationInfo applicationInfo =
                        AppLockPresenter.getPackageManager(presenter).getApplicationInfo(lockInfo.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);

                if (applicationInfo == null || AppLockPresenter.getPackageManager(presenter).getApplicationIcon(applicationInfo) == null) {
                    // Removing through the iterator filters the list in place without
                    // ConcurrentModificationException.
                    iterator.remove();
                } else {
                    lockInfo.setAppInfo(applicationInfo);
                    if (lockInfo.isLocked()) {
                        lockNum ++;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                iterator.remove();
            }
        }
        if (presenter.getView() != null) {
            SpUtils.getInstance(presenter.getView().getContext()).putInt("lock_faviter_num", lockNum);
        }

        RxUtils.runOnMainThread(() -> {
            if (presenter.getView() != null) {
                presenter.getView().showLockedApps(lockedApps);
            }
        });
    }
}
