/*
 * Keeps per-app lock records as CommLockInfo rows in a LitePal database table, keyed by package
 * name, and exposes them through one shared instance. saveInstalledApps seeds the table from
 * launcher entries. The lock and unlock calls flip the isLocked column for every row of a package.
 * getAllLockInfos reads everything back, sorted by LockInfoComparator. The three synchronized
 * methods share this instance's lock, so seeding, bulk removal and full reads on the same instance
 * do not run at once; the single-package queries and updates are not synchronized.
 */
package app.lock.store;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.module.applockmodule.mvp.bean.CommLockInfo;
import com.module.applockmodule.mvp.bean.FaviterInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class AppLockManager {

    public static AppLockManager instance;
    public PackageManager packageManager;
    public Context context;
    public Comparator comparator = new LockInfoComparator(this);

    /**
     * Creates the instance on the first call only; later calls ignore their context argument and
     * return the same object.
     */
    public static AppLockManager getInstance(Context context) {
        if (instance == null)
            instance = new AppLockManager(context);
        return instance;
    }

    /**
     * Stores the application context so the long-lived instance does not keep the caller's
     * activity alive; the package manager comes from the given context.
     */
    public AppLockManager(Context context) {
        this.context = context.getApplicationContext();
        packageManager = context.getPackageManager();
    }

    /**
     * Returns true if any stored row for the package has isLocked set; a package with no rows
     * counts as unlocked.
     */
    public boolean isPackageLocked(final String packageName) {
        boolean isLocked = false;

        List<CommLockInfo> infos = DataSupport.where("packageName = ?", packageName)
                .find(CommLockInfo.class);

        for (CommLockInfo info : infos) {
            if (info.isLocked()) {
                isLocked = true;
                break;
            }
        }

        return isLocked;
    }

    /**
     * Same scan as isPackageLocked but over isSetUnLock; a package with no rows gives false.
     */
    public boolean isPackageSetUnLock(final String packageName) {
        boolean isSetUnLock = false;

        List<CommLockInfo> infos = DataSupport.where("packageName = ?", packageName)
                .find(CommLockInfo.class);

        for (CommLockInfo info : infos) {
            if (info.isSetUnLock()) {
                isSetUnLock = true;
                break;
            }
        }

        return isSetUnLock;
    }

    /**
     * True when at least one FaviterInfo row carries this package name.
     */
    public boolean isFavorite(final String packageName) {
        return DataSupport.where("packageName = ?", packageName)
                .find(FaviterInfo.class).size() > 0;
    }

    /**
     * Updates every CommLockInfo row whose packageName matches; if none match, nothing changes.
     * The key "isLocked" has to match the column name for the update to apply.
     */
    public void updateLockState(final String packageName, final boolean isLocked) {

        ContentValues lockedProfile = new ContentValues();
        lockedProfile.put("isLocked", isLocked);

        DataSupport.updateAll(CommLockInfo.class, lockedProfile, "packageName = ?", packageName);
    }

    /**
     * Deletes by package name, so every row for each listed app is removed, not just the passed
     * object.
     */
    public synchronized void removeLockInfos(List<CommLockInfo> unprotectApps) {
        for (CommLockInfo lockInfo : unprotectApps) {
            DataSupport.deleteAll(CommLockInfo.class, "packageName = ?",
                    lockInfo.getPackageName());
        }
    }

    public void lockApp(String packageName) {
        updateLockState(packageName, true);
    }

    public void unlockApp(String packageName) {
        updateLockState(packageName, false);
    }

    /**
     * Walks the launcher entries and builds a fresh row for each app other than this one, locked
     * only when isFavorite finds a FaviterInfo row for it. An app with several launcher activities
     * yields several entries, which removeDuplicates collapses to one before the bulk save. A
     * package the package manager cannot find throws before saveAll, so nothing from the batch is
     * stored.
     */
    public synchronized void saveInstalledApps(List<ResolveInfo> installedPackages) throws PackageManager.NameNotFoundException {
        List<CommLockInfo> tmpLockInfos = new ArrayList<>();
        for (ResolveInfo resolveInfo : installedPackages) {

            final String packageName = resolveInfo.activityInfo.packageName;

            boolean isFaviter = isFavorite(packageName);

            CommLockInfo info = new CommLockInfo(resolveInfo.activityInfo.packageName, false, isFaviter);
            // The label is looked up even for this app's own package, which the next check then
            // skips.
            ApplicationInfo ai = packageManager.getApplicationInfo(info.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
            final String appName = packageManager.getApplicationLabel(ai).toString();

            if (!info.getPackageName().equals(context.getPackageName())) {

                if (isFaviter) {
                    info.setLocked(true);
                }else {
                    info.setLocked(false);
                }

                info.setAppName(appName);
                // New rows always start with isSetUnLock false.
                info.setSetUnLock(false);
                tmpLockInfos.add(info);
            }
        }
        DataSupport.saveAll(removeDuplicates(tmpLockInfos));
    }

    /**
     * Keeps the first object seen for each package name; for example [a, b, a'] gives a and b. The
     * output follows HashMap iteration order, not input order.
     */
    public static List<CommLockInfo> removeDuplicates(List<CommLockInfo> tmpLockInfos) {
        final HashMap<String, CommLockInfo> hashMap = new HashMap<>();
        for (final CommLockInfo lockInfo : tmpLockInfos) {
            final String packageName = lockInfo.getPackageName();
            if (!hashMap.containsKey(packageName)) {
                hashMap.put(packageName, lockInfo);
            }
        }
        List<CommLockInfo> categories = new ArrayList<>();

        for (Map.Entry<String, CommLockInfo> entry : hashMap.entrySet()) {
            categories.add(entry.getValue());
        }

        return categories;
    }

    /**
     * Reads every row and sorts it in place; Collections.sort is stable, so rows the comparator
     * calls equal keep their database order.
     */
    public synchronized List<CommLockInfo> getAllLockInfos() {
        List<CommLockInfo> tmpLockInfos = DataSupport.findAll(CommLockInfo.class);
        Collections.sort(tmpLockInfos, comparator);
        return tmpLockInfos;
    }

    /**
     * Wraps the query in % on both sides for a substring LIKE match; an empty query matches every
     * row with a non-null appName. Results come back unsorted.
     */
    public List<CommLockInfo> searchByName(String query) {
        return DataSupport.where("appName like ?", "%" + query + "%").find(CommLockInfo.class);
    }
}
