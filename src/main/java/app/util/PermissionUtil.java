/*
 * Wraps ContextCompat.checkSelfPermission for one or more permissions; the three arrays and the
 * three method names all resolve to the same array and the same check.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime-permission checks; the storage permissions that cleaning and the external database need
 * go by the callers' three names.
 */
public class PermissionUtil {
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Same array object as STORAGE_PERMISSIONS, so a write to an element through any of the three
     * names shows in all of them.
     */
    public static final String[] storagePermission = STORAGE_PERMISSIONS;
    public static final String[] cleanPermissions = STORAGE_PERMISSIONS;

    /** True when every given permission is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Stops at the first permission not granted; an empty list grants vacuously and returns
        // true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }
}
