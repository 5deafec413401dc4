/*
 * Builds the list of installed apps that are neither system nor stopped, excluding this app, as
 * AppInfo entries holding a package and a display name. The constructor hands an AppScanTask to a
 * background thread, so getApps returns the same list that scanApps fills asynchronously. Callers
 * may see it empty or only partly filled until the scan finishes.
 */
package app.cpu.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.model2.AppInfo;
import app.ui.util.AppInfoUtils;
import app.ui.util.RxRunnableUtils;

import java.util.ArrayList;
import java.util.List;

public class AppScanner implements AppSource{
    
    public Context mContext;
    public ArrayList<AppInfo> mApps;

    public AppScanner(Context context) {
        this.mContext = context;
        this.mApps = new ArrayList<>();
        // The scan starts as soon as the object is constructed, so mApps must already exist
        // because scanApps clears and fills it.
        RxRunnableUtils.runOnBackgroundThread(new AppScanTask(this));
    }

    public static void runScan(final AppScanner scanner) {
        scanner.scanApps();
    }

    @Override
    public ArrayList<AppInfo> getApps() {
        return mApps;
    }

    public final void scanApps() {
        try {
            // Clearing first makes a repeated scan replace the entries rather than append to them.
            mApps.clear();
            PackageManager pm = mContext.getPackageManager();
            List<PackageInfo> listPackages = pm.getInstalledPackages(PackageManager.GET_META_DATA);
            for (int i = 0;  i< listPackages.size(); i++) {
                PackageInfo packInfo = listPackages.get(i);

                // Skips packages with FLAG_SYSTEM set, packages with FLAG_STOPPED set,
                // and this app's own package.
                if (((packInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
                        && ((packInfo.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) == 0)
                        && !packInfo.packageName.equals(mContext.getPackageName())) {

                    final AppInfo app = new AppInfo();
                    app.setPackageName(packInfo.packageName);
                    // The display name is resolved through AppInfoUtils from the package name; the
                    // checked flag is left at AppInfo's default.
                    app.setAppName(AppInfoUtils.getAppName(mContext, packInfo.packageName));
                    mApps.add(app);
                }
            }
        } catch (Exception e) {
            // Any failure is printed and leaves in place whatever entries were added before it.
            e.printStackTrace();
        }
    }
}
