// Stand-in for SoulPermission's PermissionDebug (see com.qw.soul.permission.SoulPermission).
package com.qw.soul.permission.debug;

import android.util.Log;

public class PermissionDebug {
    public static void d(String tag, String message) {
        // This stub always logs, while the real PermissionDebug logs only when debug output is
        // turned on.
        Log.d(tag, message);
    }
}
