package app.ui.main;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the clean screen only when the storage request is granted; a denial does nothing, so the
 * user stays on the home screen.
 */
public class CleanPermissionListener implements d.q.a.a.b.a_2 {
    public final HomeFragment fragment;

    public CleanPermissionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    // storage permissions granted
    @Override
    public void b(d.q.a.a.a.a_2[] permissionResults) {
        ARouter.getInstance().build("/lib_clean/cleanactivity").navigation();
    }

    // storage permissions denied
    @Override
    public void a(d.q.a.a.a.a_2[] permissionResults) {

    }
}
