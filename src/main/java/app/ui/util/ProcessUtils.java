/*
 * Static lookups of the running process's name and the installed version name, each returning a
 * fallback instead of throwing.
 */
package app.ui.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.FileInputStream;

/**
 * This process's name and the app's version.
 */
public class ProcessUtils {

    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        // Before API 28 the name is read from /proc/self/cmdline, whose arguments are
        // NUL-separated, so the bytes up to the first NUL form the name; names past 256 bytes are
        // cut, an empty read (n = -1) gives "", and any failure gives null.
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buf = new byte[256];
            int n = in.read(buf);
            int end = 0;
            while (end < n && buf[end] != 0) end++;
            return new String(buf, 0, end).trim();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
