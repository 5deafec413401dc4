/*
 * Package helpers: read an app's display label, test whether a package is installed, and ask the
 * system to uninstall a package on behalf of a Fragment.
 */
package app.util.packages;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public class AppUtils {

    public static String getAppLabel(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        // When the package is not found, the package name itself is returned as the label.
        return packageName;
    }

    public static boolean isInstalled(Context context, String pkgName) {
        boolean installed;
        try {
            installed = context.getPackageManager().getPackageInfo(pkgName, 256) != null;
        } catch (Exception e) {
            installed = false;
        }

        return installed;
    }

    /**
     * 发起删除应用的意图
     *
     * @param fragment    fragment
     * @param packageName 包名
     */
    public static void uninstallApp(Fragment fragment, String packageName) {
        final Intent intent = new Intent();
        // 发起删除应用
        intent.setAction(Intent.ACTION_DELETE);
        // 传输的是应用程序信息
        intent.setData(Uri.parse("package:" + packageName));
        intent.putExtra("EXTRA_PACKAGE_NAME", packageName);
        // The result returns to the fragment's onActivityResult under request code 83.
        fragment.startActivityForResult(intent,83);
    }


}
