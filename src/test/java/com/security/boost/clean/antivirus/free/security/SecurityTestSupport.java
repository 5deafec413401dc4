package com.security.boost.clean.antivirus.free.security;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Steps the security tests share: a user app, a screen by its route, waiting. */
final class SecurityTestSupport {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void installApp(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = pkg;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** Opens the route and builds the activity it started. */
    static <A extends FragmentActivity> A open(String path, Class<A> type) {
        ARouter.getInstance().build(path).navigation();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null, 5000);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(com.security.comm.R.id.base_container);
    }

    /** Runs the main looper (10 ms a step) until the condition holds, other threads included. */
    static void waitFor(BooleanSupplier condition, long maxMillis) {
        for (long t = 0; t < maxMillis && !condition.getAsBoolean(); t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
