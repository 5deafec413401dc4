/*
 * Receives the result of the storage permission request started by the home screen's center card.
 * Once every requested permission is granted, it navigates to the clean route. A denial does
 * nothing, so the user stays on the home screen.
 */
package app.ui.main;

import com.alibaba.android.arouter.launcher.ARouter;

public class CleanPermissionListener implements com.qw.soul.permission.callbcak.CheckRequestPermissionsListener {
    public final HomeFragment fragment;

    public CleanPermissionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    // storage permissions granted
    @Override
    public void onAllPermissionOk(com.qw.soul.permission.bean.Permission[] permissionResults) {
        ARouter.getInstance().build("/lib_clean/cleanactivity").navigation();
    }

    // storage permissions denied
    @Override
    public void onPermissionDenied(com.qw.soul.permission.bean.Permission[] permissionResults) {

    }
}
