package app.ui.main;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the big-file screen only when the storage request is granted; a denial does nothing.
 */
public class BigFilePermissionListener implements d.q.a.a.b.a_2 {
    public final ToolFragment owner;

    public BigFilePermissionListener(ToolFragment owner) {
        this.owner = owner;
    }

    // storage permissions granted
    @Override
    public void b(d.q.a.a.a.a_2[] permissionResults) {
        ARouter.getInstance().build("/lib_spaceclean/bigfileactivity").navigation();

    }

    // storage permissions denied
    @Override
    public void a(d.q.a.a.a.a_2[] permissionResults) {

    }
}
