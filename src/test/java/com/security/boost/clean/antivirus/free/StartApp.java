/*
 * Starts StandInServer once for the class, launches the app's launcher activity, lets 2.5 s of
 * looper time pass and saves a PNG of its window. When Start is visible, as on a first run, it
 * checks the agreement and taps Start; otherwise it leaves 9 s of looper time for the splash to
 * move on. It then builds the activity that was started next, waits 1.5 s and saves a second
 * screen.
 */
package com.security.boost.clean.antivirus.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.CheckBox;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.server.StandInServer;

/**
 * The README's start command (not part of the test run): the app as a phone starts it, with the
 * stand-in server on loopback. Saves what the screen shows under target/screens/ and prints which
 * activity shows: the launcher's splash screen, then, after its agreement and Start on a first
 * run, the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {

    @BeforeClass
    public static void servers() {
        // The server runs before any activity launches and stays up for the whole class until
        // stop.
        StandInServer.start();
    }

    @AfterClass
    public static void stop() {
        StandInServer.stop();
    }

    @Test
    public void start() throws IOException {
        Activity shown = AppRun.launch();
        AppRun.idle(2500);
        screen(shown);
        View start = shown.findViewById(R.id.text_start);
        // start is null when the launched layout has no text_start view, and then the else branch
        // waits instead.
        if (start != null && start.getVisibility() == View.VISIBLE) {
            ((CheckBox) shown.findViewById(R.id.checkbox_agree)).setChecked(true);
            AppRun.tap(start);
        } else {
            // 9 s of looper time is left for the splash to start its next screen by itself.
            AppRun.idle(9000);
        }
        // If nothing was started, AppRun.start receives null.
        shown = AppRun.start(shadowOf(shown).getNextStartedActivity());
        AppRun.idle(1500);
        screen(shown);
    }

    private static void screen(Activity activity) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes draw paint real pixels, and the size comes from the
        // w360dp-h720dp qualifiers; a decor view with no size yet would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The name is the activity's simple name, so a second shot of the same class overwrites
        // the first.
        File file = new File("target/screens", activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the saved image.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing: " + activity.getClass().getName() + " (screen saved to " + file + ")");
    }
}
