package com.security.boost.clean.antivirus.free.security;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.module.wifi.main.WifiScanActivity;
import com.security.boost.clean.antivirus.free.AppRun;
import com.security.boost.clean.antivirus.free.R;
import com.security.boost.clean.antivirus.free.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Steps the security tests share: a user app, a screen from the app's start, waiting. */
final class SecurityTestSupport {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void installApp(String pkg) {
        AppRun.install(pkg, pkg, 0);
    }

    /** From the app's start: the main screen, then a tap on a Home card builds the screen it opens. */
    static <A extends FragmentActivity> A fromHome(MainActivity main, int card, Class<A> type) {
        main.findViewById(card).performClick();
        return Robolectric.buildActivity(type, AppRun.nextStarted()).setup().get();
    }

    /** From the app's start: the Tool tab's first item (WiFi check). */
    static ActivityController<WifiScanActivity> wifiFromTool() {
        MainActivity main = AppRun.main().get();
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom)).selectTab(1);
        AppRun.idle(100);
        RecyclerView list = main.findViewById(R.id.tool_recycler);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return Robolectric.buildActivity(WifiScanActivity.class, AppRun.nextStarted()).setup();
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
