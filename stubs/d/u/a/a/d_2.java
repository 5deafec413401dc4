// Stand-in for the cloud virus-scan SDK's client (obfuscated name d.u.a.a.d_2, made by its
// Builder d_2.a_2). It calls no server: a quick scan lists the installed non-system packages
// itself on a background thread and scores each against the stand-in's own ThreatList, reporting
// through the listener on the main thread.
package d.u.a.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import app.engine.api.listener.InitListener;
import d.u.a.b.b_2;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;

    d_2(Context context) {
        this.context = context;
    }

    /** Builder. Region and timeouts have nothing to act on here: the stand-in calls no server. */
    public static class a_2 {
        private final Context context;

        public a_2(Context context) {
            this.context = context.getApplicationContext();
        }

        /** Region. */
        public a_2 a(d.u.a.b.e_2 region) {
            return this;
        }

        /** Connection timeout (ms). */
        public a_2 a(int millis) {
            return this;
        }

        /** Socket timeout (ms). */
        public a_2 b(int millis) {
            return this;
        }

        /** Build. */
        public d_2 a() {
            return new d_2(context);
        }
    }

    /** Engine init: the threat list is built in, so it reports success. */
    public void a(final InitListener listener) {
        main.post(listener::onSuccess);
    }

    /** Starts a quick scan of the installed packages. */
    public void a(final e_2 listener) {
        cancelled = false;
        new Thread(() -> scan(listener), "cloud-scan").start();
    }

    /** Cancels the running scan. */
    public void d() {
        cancelled = true;
    }

    private void scan(final e_2 listener) {
        main.post(listener::b);
        final List<d.u.a.b.d_2> packages = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            if (app != null && (app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packages.add(new d.u.a.b.d_2(info.packageName, app.sourceDir));
            }
        }
        main.post(() -> listener.a(packages.size(), packages));
        if (packages.isEmpty()) {
            main.post(() -> listener.a(2));
            return;
        }
        final List<b_2> results = new ArrayList<>();
        for (int i = 0; i < packages.size(); i++) {
            if (cancelled) {
                main.post(listener::a);
                return;
            }
            final b_2 result = ThreatList.score(packages.get(i).packageName, packages.get(i).apkPath);
            results.add(result);
            final int current = i + 1;
            main.post(() -> listener.a(current, packages.size(), result));
        }
        main.post(() -> listener.a(results));
    }
}
