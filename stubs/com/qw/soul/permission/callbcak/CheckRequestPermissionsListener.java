// Stand-in for SoulPermission's CheckRequestPermissionsListener (see com.qw.soul.permission.SoulPermission).
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

public interface CheckRequestPermissionsListener {
    void onAllPermissionOk(Permission[] allPermissions);

    void onPermissionDenied(Permission[] refusedPermissions);
}
