// Stand-in for the SoulPermission library (com.qw:soulpermission, not served by Maven Central):
// init keeps track of the activity in front; checkAndRequestPermissions answers at once when all
// are granted, else asks the front activity (a headless fragment gets the result) and reports
// granted or denied; with no activity in front it reports denied.
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.qw.soul.permission.debug.PermissionDebug;

import java.util.ArrayList;
import java.util.List;

public class SoulPermission {
    private static final SoulPermission INSTANCE = new SoulPermission();
    private static Application application;
    private static Activity topActivity;

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    /**
     * This stub needs init before checkAndRequestPermissions, because check reads application,
     * while the real library also sets itself up at app start.
     */
    public static synchronized void init(Application app) {
        if (application == app) {
            return;
        }
        application = app;
        topActivity = null;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { topActivity = a; }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { topActivity = a; }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { if (topActivity == a) topActivity = null; }
        });
        PermissionDebug.d("SoulPermission", "init");
    }

    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        Permission[] checked = check(permissions.getPermissionsString());
        if (refused(checked).length == 0) {
            listener.onAllPermissionOk(checked);
        } else if (topActivity == null || topActivity.isFinishing()) {
            listener.onPermissionDenied(refused(checked));
        } else {
            RequestFragment.request(topActivity, permissions.getPermissionsString(), listener);
        }
    }

    static Permission[] check(String[] names) {
        Permission[] result = new Permission[names.length];
        for (int i = 0; i < names.length; i++) {
            result[i] = new Permission(names[i], ContextCompat.checkSelfPermission(application, names[i]));
        }
        return result;
    }

    static Permission[] refused(Permission[] checked) {
        List<Permission> refused = new ArrayList<>();
        for (Permission p : checked) {
            if (!p.isGranted()) refused.add(p);
        }
        return refused.toArray(new Permission[0]);
    }

    /** Headless fragment that asks for the permissions and reports the answer once. */
    public static class RequestFragment extends android.app.Fragment {
        private String[] names;
        private CheckRequestPermissionsListener listener;

        static void request(Activity activity, String[] names, CheckRequestPermissionsListener listener) {
            RequestFragment fragment = new RequestFragment();
            fragment.names = names;
            fragment.listener = listener;
            activity.getFragmentManager().beginTransaction().add(fragment, "soul_permission").commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (names == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(names, 1001);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Permission[] checked = check(names);
            Permission[] refused = refused(checked);
            if (refused.length == 0) listener.onAllPermissionOk(checked);
            else listener.onPermissionDenied(refused);
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
