/*
 * Builds and stores a list of the user-installed apps, with each app's icon saved as a PNG file,
 * and looks entries up by package name. One shared instance holds the database session.
 * initDatabase must run first, since it opens the database, creates the session and then calls
 * refreshAppList. refreshAppList turns each installed package into an AppInfo, writes its icon to
 * a file, replaces every stored row with the new list and passes the package list to
 * PackageRegistry. Failures in refresh or lookup are printed and not rethrown.
 */
package app.appinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.security.boost.clean.antivirus.free.R;
import com.security.boost.clean.antivirus.free.gen.InstallDataDao;

import app.db.InstallDaoMaster;
import app.db.InstallDaoSession;
import app.launcher.PackageRegistry;
import app.model.AppInfo;
import app.ui.util.LogUtils;
import app.util.BitmapUtils;
import app.util.FileUtils;
import app.util.PackageHelper;
import app.util.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AppListManager {

    /**
     * Shared instance; null until the first getInstance call creates it.
     */
    public static AppListManager instance;
    public Context context;

    public AppListManager(Context context) {
        // Only the application context is kept, so the shared instance does not hold an Activity
        // alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked creation: the lock is taken only while the instance is still null, and the
     * second check stops two threads that both passed the first test from each building one.
     */
    public static AppListManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppListManager.class) {
                if (instance == null) {
                    instance = new AppListManager(context);
                }
            }
        }
        return instance;
    }


    /**
     * Null until initDatabase runs. Until then refreshAppList and findByPackageName fail inside
     * their try blocks: the refresh does nothing and the lookup returns null.
     */
    public InstallDaoSession session;


    /**
     * Each installed package becomes one AppInfo with its label, an icon file path and selected
     * set to true. The whole list is then written in place of the old rows.
     */
    public void refreshAppList() {
        try {
            List<AppInfo> resultList = new ArrayList<>();
            ArrayList<PackageInfo> userInstalledPackages = (ArrayList<PackageInfo>) PackageHelper.INSTANCE.getUserInstalledPackages(context.getPackageManager(), context);
            for (PackageInfo packageInfo : userInstalledPackages) {
                AppInfo appInfo = new AppInfo();
                appInfo.setPackageName(packageInfo.packageName);
                appInfo.setAppName(packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
                // Falls back to the launcher icon when the package has no applicationInfo.
                Drawable drawable = packageInfo.applicationInfo == null ? context.getResources().getDrawable(R.mipmap.ic_launcher) : packageInfo.applicationInfo
                        .loadIcon
                                (context
                                        .getPackageManager());
                byte[] bytes = BitmapUtils.toBytes(drawable, Bitmap.CompressFormat.PNG);
                long time = System.currentTimeMillis();
                // The millisecond time makes each file name unique, so a refresh never overwrites
                // an earlier icon. For example, package "com.example.game" at time 1234 gives
                // "com.example.game_1234.png".
                String fileName = packageInfo.packageName + "_" + time + ".png";
                appInfo.setIconPath(FileUtils.writeBytesToFile(context.getApplicationContext(), bytes, fileName, "AppPhoto"));
                appInfo.setSelected(true);
                resultList.add(appInfo);

            }

            // Replace the stored list with the current one
            session.getInstallDataDao().deleteAll();
            // Inserts every row in one transaction. The deleteAll on the line above has already
            // emptied the table, so the table ends up holding exactly the new list.
            session.getInstallDataDao().insertInTx(resultList);
            LogUtils.debug("sql", "toto---->data refresh---->" + userInstalledPackages.size());
            // The registry is updated only after the database write succeeds. If anything above
            // throws, it keeps its old packages.
            PackageRegistry.updatePackages(userInstalledPackages);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initDatabase() {
        InstallDaoMaster.UpgradeHelper upgradeHelper = null;
        // With the storage permission, the helper opens "db_clean" through the
        // ExternalDatabaseContext wrapper. Without it, the helper uses the plain app context.
        if (PermissionUtil.hasPermission(context, PermissionUtil.storagePermission)) {
            ExternalDatabaseContext externalDatabaseContext = new ExternalDatabaseContext(context);
            upgradeHelper = new InstallDaoMaster.UpgradeHelper(externalDatabaseContext, "db_clean", null);
        } else {
            upgradeHelper = new InstallDaoMaster.UpgradeHelper(context, "db_clean", null);
        }
        // Opening the database for writing runs the helper's onCreate or onUpgrade when needed,
        // before the session is built.
        SQLiteDatabase db = upgradeHelper.getWritableDatabase();
        session = new InstallDaoMaster(db).newSession();

        refreshAppList();
    }

    /**
     * Returns the first stored row whose package name equals the argument. It returns null when
     * there is no match or the query throws.
     */
    public AppInfo findByPackageName(String packageName) {
        try {
            QueryBuilder<AppInfo> builder = session.getInstallDataDao().queryBuilder();
            builder.where(InstallDataDao.Properties.packageName.eq(packageName));
            List<AppInfo> infoList = builder.list();
            if (infoList != null && !infoList.isEmpty()) {
                return infoList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


        return null;
    }


}
