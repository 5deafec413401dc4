/*
 * Static helpers for checking and requesting Android runtime permissions, plus predefined
 * permission groups. requestPermissions stores the request code in a static field, and
 * onRequestPermissionsResult only handles results carrying that same code. Because requestCode,
 * grantedCount and callback are static, concurrent requests overwrite each other and the last one
 * wins. When a result arrives, onSuccess fires only if every permission was granted; onFailed
 * fires only if a rationale should be shown for the first permission; otherwise no callback runs.
 */
package app.photo.privacy;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PhotoPermissionUtils {


    // Define  request code for requesting permission.
    public static int requestCode;
    // Define permission group.
    public static final String[] CALENDAR_PERMISSIONS = new String[]{
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    };
    public static final String[] CAMERA_PERMISSIONS = new String[]{Manifest.permission.CAMERA};
    public static final String[] CONTACTS_PERMISSIONS = new String[]{
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.GET_ACCOUNTS
    };
    public static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    public static final String[] MICROPHONE_PERMISSIONS = new String[]{Manifest.permission.RECORD_AUDIO};
    public static final String[] READ_CONTACTS_PERMISSION = new String[]{Manifest.permission.READ_CONTACTS};
    public static final String[] SENSORS_PERMISSIONS = new String[]{Manifest.permission.BODY_SENSORS};
    public static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static final String[] SMS_PERMISSIONS = new String[]{ Manifest.permission.READ_SMS};
    public static final String[] SMS_CONTACTS_PERMISSIONS = new String[]{ Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS };


    /**
     * Reset and recounted for each matching result.
     */
    public static int grantedCount = 0;
    /**
     * Replaced by the callback passed to each onRequestPermissionsResult call.
     */
    public static PermissionCallback callback;


    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A null or empty array returns false; otherwise it returns false at the first permission not
     * granted.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (permissions!= null && permissions.length > 0) {
            for (String permission : permissions)
                if (!hasPermission(context, permission)) return false;
            return true;
        }
        return false;
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        PhotoPermissionUtils.requestCode = requestCode;
        ActivityCompat.requestPermissions(activity, permissions, PhotoPermissionUtils.requestCode);
    }


    public static void onRequestPermissionsResult(Activity activity, int requestCode,
                                                  @NonNull String[] permissions, @NonNull int[] grantResults,
                                                  PermissionCallback callback) {

        PhotoPermissionUtils.callback = callback;
        // Results for another request code, and empty result arrays, are ignored without calling
        // back.
        if (requestCode == PhotoPermissionUtils.requestCode && grantResults.length > 0) {
            grantedCount = 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grantedCount++;
                }

            }
            // For example {GRANTED, DENIED} counts 1, which is not equal to 2, so the rationale
            // branch runs.
            if (grantedCount > 0 && grantedCount == grantResults.length) {
                callback.onSuccess();
            } else {
                // Only the first requested permission decides whether onFailed runs; when no
                // rationale is due, the denial produces no callback.
                boolean shouldShowRationale = permissions.length > 0 && shouldShowRationale(activity, permissions[0]);
                if(shouldShowRationale){
                    callback.onFailed();
                }

            }
        }
    }

    public interface PermissionCallback {
        void onFailed();
        void onSuccess();
    }

}
