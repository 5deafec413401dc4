/*
 * Receives the result of the storage permission request made by the tool grid's last entry. Once
 * every requested permission is granted, it navigates to the big-file route. A denial does
 * nothing, so the user stays on the tool tab.
 */
package app.ui.main;

import com.alibaba.android.arouter.launcher.ARouter;

public class BigFilePermissionListener implements com.qw.soul.permission.callbcak.CheckRequestPermissionsListener {
    public final ToolFragment owner;

    public BigFilePermissionListener(ToolFragment owner) {
        this.owner = owner;
    }

    // storage permissions granted
    @Override
    public void onAllPermissionOk(com.qw.soul.permission.bean.Permission[] permissionResults) {
        ARouter.getInstance().build("/lib_spaceclean/bigfileactivity").navigation();

    }

    // storage permissions denied
    @Override
    public void onPermissionDenied(com.qw.soul.permission.bean.Permission[] permissionResults) {

    }
}
