/*
 * Tests the battery saver reached from the Home card. Seven user apps and a sticky battery
 * broadcast of level 3 on scale 5 are set up first. The test then checks the list page and the
 * save countdown. It ends with a second visit from the same main screen, which must go straight to
 * the end page.
 */
package com.security.boost.clean.antivirus.free.security;

import static com.security.boost.clean.antivirus.free.security.SecurityTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.briveto.lib_battery.BatteryActivity;
import com.security.boost.clean.antivirus.free.AppRun;
import com.security.boost.clean.antivirus.free.R;
import com.security.boost.clean.antivirus.free.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.battery.ui.BatteryResultFragment;
import app.result.ui.ResultFragment;

/** Home's battery card: the battery saver lists the user apps, saves to the end page, and skips to it within 2 h. */
@RunWith(RobolectricTestRunner.class)
public class BatterySaverTest {

    static BatteryActivity battery(MainActivity main) {
        BatteryActivity activity = fromHome(main, R.id.main_home_battery, BatteryActivity.class);
        // Advances the main looper 3100 ms before the caller reads the shown fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        return activity;
    }

    @Test
    public void listsAppsSavesAndSkipsTheListWithinTwoHours() {
        for (int i = 0; i < 7; i++) installApp("org.example.app" + i);
        // Being sticky, the broadcast reaches the screen when it registers; 3 of 5 gives the 60%
        // the test expects.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 3).putExtra(BatteryManager.EXTRA_SCALE, 5));

        MainActivity main = AppRun.main().get();
        BatteryActivity activity = battery(main);
        BatteryResultFragment list = (BatteryResultFragment) shown(activity);
        assertEquals(7, list.items.size());
        // The seven installed apps are split into three groups.
        assertEquals(3, list.groups.size());
        assertEquals("60%", list.batteryLevelText.getText().toString());
        // the toolbar's white title lies over the list's coloured top
        int[] bar = new int[2], top = new int[2];
        activity.toolbar.getLocationInWindow(bar);
        list.topLayout.getLocationInWindow(top);
        // Equal y positions in the window mean the toolbar's top lines up with the list's top
        // layout.
        assertEquals(bar[1], top[1]);

        list.saveButton.performClick();
        // the saving countdown ends on the end page
        waitFor(() -> shown(activity) instanceof ResultFragment, 20000);

        // A new visit from the same main screen goes straight to the end page, since it comes
        // within two hours of saving.
        assertTrue(shown(battery(main)) instanceof ResultFragment);
    }
}
