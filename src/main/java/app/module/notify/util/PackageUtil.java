/*
 * Gathers the package names of user-installed apps and looks up app names and icons. Each call
 * passes straight through to PackageHelper, AppUtils or AppInfoUtils.
 */
package app.module.notify.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import app.ui.util.AppInfoUtils;
import app.util.PackageHelper;
import app.util.packages.AppUtils;

/**
 * The apps the notification cleaner can act on, with their names and icons.
 */
public class PackageUtil {

    /** Installed user apps, this one left out. */
    public static List<String> getInstalledPackages(Context context) {
        List<String> packages = new ArrayList<>();
        // Each name is taken from its PackageInfo, in the order the helper returns them.
        for (PackageInfo info : PackageHelper.instance.getUserInstalledPackages(context.getPackageManager(), context)) {
            packages.add(info.packageName);
        }
        return packages;
    }

    /** No list of its own: the store's first-run defaults apply. */
    public static List<String> getDefaultPackages() {
        // Callers get null here, not an empty list.
        return null;
    }

    public static boolean isInstalled(Context context, String packageName) {
        return AppUtils.isInstalled(context, packageName);
    }

    public static String getAppName(Context context, String packageName) {
        return AppInfoUtils.getAppName(context, packageName);
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        return AppInfoUtils.getAppIcon(context, packageName);
    }
}
