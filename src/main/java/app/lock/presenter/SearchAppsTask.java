/*
 * Runs an app search by querying AppLockManager by name with the keyword. It filters out records
 * whose package cannot be resolved or has no icon and attaches the ApplicationInfo to the rest.
 * The filtered list goes to ShowSearchResultsTask through RxUtils.runOnMainThread. Unlike
 * LoadLockedAppsTask, it counts nothing and stores nothing.
 */
package app.lock.presenter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.module.applockmodule.mvp.bean.CommLockInfo;

import app.ui.util.RxUtils;

import java.util.Iterator;
import java.util.List;

public class SearchAppsTask implements Runnable {
    public final AppLockPresenter presenter;
    /**
     * Passed unchanged to searchByName, so AppLockManager decides how it matches.
     */
    public final String keyword;

    public SearchAppsTask(AppLockPresenter presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        final List<CommLockInfo> results = AppLockPresenter.getLockInfoRepo(presenter).searchByName(keyword);

        for (Iterator<CommLockInfo> iterator = results.iterator(); iterator.hasNext(); ) {
            CommLockInfo lockInfo = iterator.next();
            try {
                ApplicationInfo applicationInfo =
                        AppLockPresenter.getPackageManager(presenter).getApplicationInfo(lockInfo.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);

                if (applicationInfo == null || AppLockPresenter.getPackageManager(presenter).getApplicationIcon(applicationInfo) == null) {
                    iterator.remove();
                } else {
                    lockInfo.setAppInfo(applicationInfo);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A package that no longer exists is dropped from the results instead of ending
                // the whole search.
                e.printStackTrace();
                iterator.remove();
            }
        }

        RxUtils.runOnMainThread(new ShowSearchResultsTask(this, results));
    }
}
