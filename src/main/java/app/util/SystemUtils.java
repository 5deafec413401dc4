/*
 * Device and package queries: SDK level checks, this app's version code, whether another package
 * is installed, and screen and status-bar sizes in pixels. No method keeps state. isOreo and
 * isNougat are computed once when the class loads, while isNougatOrLater reads the SDK level on
 * each call.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class SystemUtils {
    public static final boolean isOreo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    public static final boolean isNougat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;

    public static boolean isNougatOrLater() {
        return getSdkVersion() >= Build.VERSION_CODES.N;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Returns -1 for a null context or when the lookup fails; the package name comes from a
     * ComponentName built from the context, which is the context's own package name.
     */
    public static int getAppVersionCode(Context context) {
        if (context == null) {
            return -1;
        }
        ComponentName comp = new ComponentName(context, context.getClass());

        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(comp.getPackageName(), 0);
            return pinfo.versionCode;
        } catch (Exception e) {

        }
        return -1;
    }

    public static boolean isPackageInstalled(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        try {
            // GET_ACTIVITIES only widens what is loaded; the answer depends only on whether
            // getPackageInfo throws NameNotFoundException. An empty or null name returns false
            // without any lookup.
            context.getPackageManager().getPackageInfo(pkgName,
                    PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics on the default display reports the area available to the app, which can leave
        // out system bars, rather than the full physical screen.
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Pixel width of the default display, as getMetrics reports it.
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Pixel height of the status bar (the framework's status_bar_height), 0 when it has none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
