/*
 * Queries the package manager for installed-app information and icons through one shared instance,
 * which both instance and INSTANCE point to. getInstalledPackageCount counts every package, system
 * ones included; getUserInstalledPackages keeps only non-system packages other than this app;
 * getAppIcon loads an app's icon or falls back to this app's launcher icon.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.security.comm.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class PackageHelper {
    public static final PackageHelper instance = new PackageHelper();
    public static final PackageHelper INSTANCE = instance;

    public final int getInstalledPackageCount(@NotNull PackageManager pm, @NotNull Context context) {
        List installedApplications = pm.getInstalledPackages(0);
        return installedApplications.size();
    }

    @NotNull
    public final List<PackageInfo> getUserInstalledPackages(@NotNull PackageManager pm, @NotNull Context context) {
        List<PackageInfo> packages = new ArrayList<>();
        // The FLAG_SYSTEM bit is clear for apps that are not part of the system image; system apps
        // that have been updated still carry it, so they are excluded as well.
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            // skip system apps and this app itself
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && !Objects.equals(info.packageName, context.getPackageName())) {
                packages.add(info);
            }
        }
        return packages;
    }

    @SuppressLint({"WrongConstant"})
    @NotNull
    public final Drawable getAppIcon(@NotNull Context context, @NotNull String packageName) {
        Context appContext = context.getApplicationContext();
        PackageManager pm = appContext.getPackageManager();

        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return info.loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown or uninstalled package name ends up here, so the method always returns a
            // drawable.
            return context.getApplicationContext().getResources().getDrawable(R.mipmap.ic_launcher);
        }
    }
}
