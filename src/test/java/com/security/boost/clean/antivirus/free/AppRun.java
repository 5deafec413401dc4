/*
 * Runs the app under Robolectric as a user would. launch resolves the manifest's launcher
 * activity, main walks the splash agreement to the main screen, tap and idle drive touches and the
 * main looper, and nextStarted collects the screen the app opened. Robolectric records started
 * activities instead of creating them, so callers read the intent with nextStarted and build the
 * activity with start. install adds a package to Robolectric's package manager for tests that need
 * other apps present.
 */
package com.security.boost.clean.antivirus.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.security.boost.clean.antivirus.free.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The app as a phone starts it, for the tests: the launcher activity, taps, started screens. */
public final class AppRun {
    private AppRun() {
    }

    /** Installs a package on the device (Robolectric's package manager) with its label and flags. */
    public static PackageInfo install(String pkg, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // name and nonLocalizedLabel both get the label, so code that reads either field, or
        // loadLabel, sees the same text.
        info.applicationInfo.name = label;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return info;
    }

    /** Starts the manifest's MAIN/LAUNCHER activity. */
    public static Activity launch() {
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** From the app's start to its main screen: the splash agreement, then Start. */
    public static ActivityController<MainActivity> main() {
        Activity splash = launch();
        ((CheckBox) splash.findViewById(R.id.checkbox_agree)).setChecked(true);
        tap(splash.findViewById(R.id.text_start));
        // The splash only records the next activity. MainActivity is built from that recorded
        // intent, so it gets the splash's extras, and the controller is returned so callers can
        // drive its lifecycle further.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        // idle(0) runs the work posted during setup without moving the clock forward.
        idle(0);
        return main;
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // The class is loaded from the component's class name, so the intent must name an
            // explicit component.
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A finger tap on the view: only a clickable view acts on it. */
    public static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // The coordinates are the view's own centre, and the events go to the view itself, so
        // anything drawn over it is ignored. BrowserSafeTest.tapOnScreen is the counterpart that
        // taps by screen position. Example: a 200 by 60 view is touched at (100, 30).
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click that the view posts on ACTION_UP.
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main looper run for the given time. */
    public static void idle(long ms) {
        // With 0 ms only the tasks already due are run.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * The next activity that the app started. ARouter may start it from its own threads after
     * its interceptors, so this waits for it a while.
     */
    public static Intent nextStarted() {
        // Up to 300 rounds, each idling the looper and then sleeping 10 ms, give about 3 seconds
        // in all. Each intent read this way is removed from the queue. The method returns null if
        // nothing was started, and the caller decides what that means.
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
