/*
 * Drives the main screen's Home tab: accepting the consent dialog, each card and the clean button
 * routing to its screen, and the update dialog for a forced update, an optional one and none.
 * tapAndRoute clicks a view and reports what it opened. mainWithUpdate stores an UpdateModel
 * before the main screen starts, so the screen reads it at start, and updateDialog finds the shown
 * dialog by its title view.
 */
package com.security.boost.clean.antivirus.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.security.boost.clean.antivirus.free.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.AdConfigStore;
import app.sdk.remote.response.UpdateModel;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

/** The Home tab's cards, clean button, consent form, background and update prompt. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static String tapAndRoute(MainActivity main, int id) {
        main.findViewById(id).performClick();
        android.content.Intent next = AppRun.nextStarted();
        // The result is null when nothing started within nextStarted's wait. For an intent with no
        // component, such as the permission request, it is the intent's action, and otherwise it
        // is the target class name.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void cardsAndCleanButtonOpenTheirScreens() {
        MainActivity main = AppRun.main().get();
        // The consent form is the latest alert dialog once the main screen is up. Its positive
        // button must set the status to PERSONALIZED.
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("consent form", consent.isShowing());
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle(0);
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(main).getConsentStatus());
        // The root's background is cast to ColorDrawable and its colour compared with main_bg_red.
        assertEquals(main.getColor(R.color.main_bg_red),
                ((ColorDrawable) main.findViewById(R.id.root_layout).getBackground()).getColor());

        // Each tapAndRoute takes its started intent off the queue, so the next tap's check sees
        // only its own.
        assertEquals("com.briveto.lib_virus.ui.VirusScanActivity", tapAndRoute(main, R.id.main_home_virus));
        assertEquals("com.briveto.lib_memory.MemoryActivity", tapAndRoute(main, R.id.main_home_boost));
        assertEquals("com.module.cpu.CpuActivity", tapAndRoute(main, R.id.main_home_cpu));
        assertEquals("com.briveto.lib_battery.BatteryActivity", tapAndRoute(main, R.id.main_home_battery));
        // without the storage permission the tap asks for it, and opens nothing
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tapAndRoute(main, R.id.main_center));
        // After the permission request is taken off the queue, nothing else may have started
        // behind it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Granting both storage permissions on the shadow application lets the same tap open the
        // clean screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals("com.module.clean.ui.CleanActivity", tapAndRoute(main, R.id.main_center));
    }

    private static MainActivity mainWithUpdate(String force, String latest) {
        UpdateModel update = new UpdateModel();
        update.title = "New version";
        update.des = "Faster scans";
        update.force_version = force;
        update.latest_version = latest;
        // Only the forced and latest versions change from case to case; the title, text and path
        // stay the same.
        update.path = "/sdcard/update.apk";
        AdConfigStore.setCommUpdateConfig(update);
        return AppRun.main().get();
    }

    private static Dialog updateDialog() {
        // Only a dialog that is showing and contains update_title counts, since the consent form
        // is shown at start too.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.update_title) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void updatePromptForcedOptionalOrNone() {
        // versionCode is 1: a forced update's Later closes the app
        MainActivity main = mainWithUpdate("2", "2");
        Dialog dialog = updateDialog();
        assertEquals("New version", ((TextView) dialog.findViewById(R.id.update_title)).getText().toString());
        // Force version 2 is above code 1, so closing the dialog hides it and finishes the main
        // screen.
        dialog.findViewById(R.id.update_close).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());

        // Force 1 equals the installed code while latest 2 is above it, so the update is optional.
        // It is shown as V2, and closing it keeps the app open.
        main = mainWithUpdate("1", "2");
        dialog = updateDialog();
        assertEquals("V2", ((TextView) dialog.findViewById(R.id.update_version)).getText().toString());
        dialog.findViewById(R.id.update_close).performClick();
        assertFalse(main.isFinishing());

        // With both versions at 1 no update is newer than the installed code, so no shown dialog
        // holds an update title.
        mainWithUpdate("1", "1");
        assertFalse(dialog.isShowing());
        assertNull(updateDialog());
    }
}
