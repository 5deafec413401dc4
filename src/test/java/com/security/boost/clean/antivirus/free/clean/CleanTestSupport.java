/*
 * Helpers the cleaning tests share through a static import. fromMain reaches a screen by a tap on
 * the main activity, file makes test files of a chosen size, shown reads the fragment in a
 * container, grantStorage grants both storage permissions, and idle and waitFor advance
 * Robolectric's main looper clock, waitFor also giving real time to work on other threads.
 */
package com.security.boost.clean.antivirus.free.clean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.security.boost.clean.antivirus.free.AppRun;
import com.security.boost.clean.antivirus.free.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Steps the cleaning tests share: a screen from the main screen, files on the device, waiting. */
final class CleanTestSupport {

    /** From the app's start: taps the view on the main screen and builds the screen it opens. */
    static <A extends Activity> A fromMain(int viewId) {
        MainActivity main = AppRun.main().get();
        main.findViewById(viewId).performClick();
        // Returns what AppRun.start makes of the intent the click started, typed to whatever
        // activity the caller expects.
        return AppRun.start(AppRun.nextStarted());
    }

    /** A file of the given size (sparse beyond the first bytes). */
    static File file(File dir, String name, long size) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Only the first min(size, 64) bytes are written, so the int cast cannot overflow;
            // setLength then extends the file to size without writing the rest, so a 12 MB file
            // costs 64 written bytes.
            out.write(new byte[(int) Math.min(size, 64)]);
        }
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            raf.setLength(size);
        }
        return f;
    }

    static Fragment shown(FragmentActivity activity, int containerId) {
        // Null when the container holds no fragment.
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs the tasks that fall due, without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper (10 ms a step) until the condition holds, other threads included. */
    static void waitFor(BooleanSupplier condition) {
        // At most 1000 rounds of 10 ms looper time plus a 5 ms real sleep, about 10 s of looper
        // time; the sleep lets work on other threads make progress.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle(10);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Turns an interrupt into an unchecked exception so callers need no throws clause.
                throw new IllegalStateException(e);
            }
        }
        // Checked once more after the loop, so a condition met in the last round still passes.
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
