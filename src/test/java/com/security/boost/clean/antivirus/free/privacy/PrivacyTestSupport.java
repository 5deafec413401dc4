/*
 * Static helpers that the privacy tests import. They reach screens from the main activity's Tool
 * tab, pull started intents from Robolectric's shadows, run the main looper in timed steps,
 * register a launchable app and send touches to a pattern view. The intent helpers consume entries
 * from the shadow's queue, so a second call returns the next intent rather than the same one.
 */
package com.security.boost.clean.antivirus.free.privacy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.security.boost.clean.antivirus.free.AppRun;
import com.security.boost.clean.antivirus.free.R;
import com.security.boost.clean.antivirus.free.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Small steps the privacy tests share: the Tool tab, waiting, a device app, a drawn gesture. */
public final class PrivacyTestSupport {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** From the app's start to the Tool tab, where the item at this position is tapped. */
    public static Intent tool(int position) {
        // AppRun.main() gives a controller for the main activity. Tab 1 is the Tool tab, and the
        // 100 ms idle lets its list lay out so that the row at position exists.
        MainActivity main = AppRun.main().get();
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom)).selectTab(1);
        idle(100);
        RecyclerView list = main.findViewById(R.id.tool_recycler);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns the intent that the tapped row started, for the caller to build that screen.
        return AppRun.nextStarted();
    }

    public static Intent nextStarted() {
        return AppRun.nextStarted();
    }

    /** The next service started of this class, the others started before it skipped. */
    public static Intent startedService(Class<?> service) {
        Intent next;
        do {
            // Each call removes one intent from the queue, so services started before the wanted
            // one are dropped, and the result is null when none matches.
            next = shadowOf(app()).getNextStartedService();
        } while (next != null && !next.getComponent().getClassName().equals(service.getName()));
        return next;
    }

    /** The activity started for a result with this action, or null. */
    public static Intent startedForResult(Activity activity, String action) {
        ShadowActivity.IntentForResult next;
        // Activities that don't match are consumed too, so a later call won't see them.
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (action.equals(next.intent.getAction())) return next.intent;
        }
        return null;
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds (work on other threads included). */
    public static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds, each with 10 ms of looper time and 10 ms of real sleep, so about 5 s
        // of each; the sleep gives background threads time to run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Checked once more so that a condition met in the last round still passes.
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** An installed, launchable user app. */
    public static void installApp(String pkg, String label) {
        // Besides the install through AppRun, a launcher resolve entry is added, so MAIN/LAUNCHER
        // queries return this app with an activity named pkg + ".Main".
        PackageInfo info = AppRun.install(pkg, label, 0);
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.activityInfo.name = pkg + ".Main";
        ri.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
    }

    /** Draws the dots (0..8, row by row) on a 3x3 pattern view and lifts the finger. */
    public static void draw(View view, int... dots) {
        long t = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        for (int k = 0; k < dots.length; k++) {
            // Aims at the centre of each cell. Dot 5 is column 2, row 1, so x = 2.5 × width / 3
            // and y = 1.5 × height / 3.
            x = (dots[k] % 3 + 0.5f) * view.getWidth() / 3f;
            y = (dots[k] / 3 + 0.5f) * view.getHeight() / 3f;
            // All events share time t; the first is a down and the rest are moves.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The up is sent at the last dot's position, which is 0,0 when no dots are given.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    private PrivacyTestSupport() {
    }
}
