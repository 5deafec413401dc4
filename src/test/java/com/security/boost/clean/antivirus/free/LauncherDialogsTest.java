/*
 * Drives the app's keep-alive MainService under Robolectric by broadcasting system events and
 * checking which dialog activity each event starts. The events are package added or removed, power
 * connected, battery changes, Wi-Fi state, user present and the home key. Some tests then build
 * that dialog to check its content and buttons. Every test starts from startService, which resets
 * the monitor singletons, takes the MainService intent the application's start queued, and creates
 * the service with the comm config read from StandInServer.DATA_DIR. Events go through send, which
 * runs 100 ms of main-looper time; started pops one recorded activity start per call, so
 * assertions consume starts in order.
 */
package com.security.boost.clean.antivirus.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briveto.lib_launcher_ad.R;
import com.briveto.lib_launcher_ad.dialog.BatteryLowActivity;
import com.briveto.lib_launcher_ad.dialog.ChargeActivity;
import com.briveto.lib_launcher_ad.dialog.DialogInstallActivity;
import com.briveto.lib_launcher_ad.dialog.DialogUninstallActivity;
import com.briveto.lib_launcher_ad.dialog.DialogWifiActivity;
import com.briveto.lib_launcher_ad.dialog.HomeAdActivity;
import com.briveto.lib_launcher_ad.dialog.LauncherAdActivity;
import com.briveto.lib_launcher_ad.dialog.UnlockAdActivity;
import com.google.gson.Gson;
import com.security.boost.clean.antivirus.free.service.MainService;
import com.security.boost.clean.antivirus.free.widget.InstallManager;
import com.security.comm.helper.InstallHelper;
import com.security.comm.helper.WifiChangeHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.appinfo.AppListManager;
import app.monitor.BatteryMonitor;
import app.monitor.HomeKeyMonitor;
import app.monitor.PowerMonitor;
import app.monitor.UserPresenceMonitor;
import app.prefs.AdConfigStore;
import app.sdk.remote.response.ConfigModel;
import d.t.c.store.PreferenceStore;
import standin.server.StandInServer;

/** The keep-alive service keeps INSTALL_DATA and opens the launcher dialogs on system events. */
@RunWith(RobolectricTestRunner.class)
public class LauncherDialogsTest {
    /**
     * The Robolectric application for this test; its shadow records every started service and
     * activity.
     */
    Application app;
    /**
     * Kept so stopService can destroy the same service instance that startService created.
     */
    ServiceController<MainService> service;
    /**
     * The config loaded in startService; tests change its switches and hand it to
     * AdConfigStore.setCommConfig again.
     */
    ConfigModel config;

    /** Runs the keep-alive service that the app's start asked for, with the config the stand-in server ships. */
    @Before
    public void startService() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The monitors are process singletons: drop the ones a previous test's app registered.
        BatteryMonitor.instance = null;
        PowerMonitor.instance = null;
        HomeKeyMonitor.instance = null;
        UserPresenceMonitor.instance = null;
        WifiChangeHelper.instance = null;
        InstallHelper.instance = null;
        InstallManager.instance = null;
        // The application's start may queue other services ahead of MainService;
        // getNextStartedService pops them one at a time, so the loop skips them. If MainService
        // was never queued, the call returns null and getComponent throws, failing the setup.
        Intent started = shadowOf(app).getNextStartedService();
        while (!started.getComponent().getClassName().equals(MainService.class.getName())) {
            started = shadowOf(app).getNextStartedService();
        }
        // Builds the service with the very intent that was queued, then creates it and delivers
        // one start command with flags 0 and start id 1.
        service = Robolectric.buildService(MainService.class, started).create().startCommand(0, 1);
        // Reads the config file as UTF-8 and parses it with Gson; a missing file makes
        // readAllBytes throw, so the test fails in setup.
        config = new Gson().fromJson(new String(Files.readAllBytes(
                Paths.get(StandInServer.DATA_DIR, "config/comm_config.json")), "UTF-8"), ConfigModel.class);
        AdConfigStore.setCommConfig(config);
    }

    /**
     * JUnit runs this after every test, also a failed one, so the next test's startService does
     * not meet this test's service.
     */
    @After
    public void stopService() {
        service.destroy();
        MainService.stopWork();
    }

    static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every task that falls due in that
        // span, including delayed posts shorter than ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Polls at most 500 times, each pass running 10 ms of looper time and sleeping 10 ms of real
     * time so work on other threads can finish. That is about 5 s of real time in all; the final
     * assertTrue checks the condition once more and fails with "timed out".
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle(10);
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * The 100 ms of looper time lets receivers registered by the service, and anything they post
     * with a shorter delay, run before the caller asserts.
     */
    void send(Intent intent) {
        app.sendBroadcast(intent);
        idle(100);
    }

    /** The activity the last event started, or null. */
    Intent started() {
        // Each call removes the intent it returns from the shadow's queue, so two calls in a row
        // see two different starts; null when the queue is empty.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Compares only the target class name; a null intent or one with no component throws
     * NullPointerException, which fails the test as well.
     */
    static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Scale is 100, so level is also the percentage; plugged 0 means on battery and any other
     * value means plugged in, as battery(15, 1) uses below.
     */
    Intent battery(int level, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100)
                .putExtra("plugged", plugged);
    }

    @Test
    public void installAddsRowAndOpensScanDialog_removalDropsRowAndOpensItsDialog() throws Exception {
        // The package is registered with the shadow package manager before the broadcast, so it
        // can be looked up while PACKAGE_ADDED is handled.
        String pkg = "com.example.newgame";
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        send(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        // waitFor is needed because the row may appear only after work that one send does not
        // finish; the dialog is checked once the row exists.
        waitFor(() -> AppListManager.getInstance(app).findByPackageName(pkg) != null);
        Intent dialog = started();
        assertOpens(DialogInstallActivity.class, dialog);
        // setup runs the whole create-to-visible lifecycle, so the layout is inflated before the
        // button is clicked.
        Activity install = Robolectric.buildActivity(DialogInstallActivity.class, dialog).setup().get();
        install.findViewById(R.id.install_btn).performClick();
        assertEquals("com.briveto.lib_virus.ui.VirusScanActivity", started().getComponent().getClassName());
        assertTrue(install.isFinishing());

        // The icon path is read before removal, because the row is gone once the removal is
        // handled; the uninstall dialog must carry the same path in its "info" bundle.
        String icon = AppListManager.getInstance(app).findByPackageName(pkg).getIconPath();
        shadowOf(app.getPackageManager()).deletePackage(pkg);
        send(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)));
        waitFor(() -> AppListManager.getInstance(app).findByPackageName(pkg) == null);
        dialog = started();
        assertOpens(DialogUninstallActivity.class, dialog);
        assertEquals(icon, dialog.getBundleExtra("info").getString("path"));
        // The storage permissions are granted before the uninstall dialog is built, so its button
        // is tested with them held and must lead to CleanActivity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(DialogUninstallActivity.class, dialog).setup().get()
                .findViewById(R.id.install_btn).performClick();
        assertEquals("com.module.clean.ui.CleanActivity", started().getComponent().getClassName());
    }

    @Test
    public void powerConnectedOpensChargeDialogWithTheLevel() {
        // The level has to be known before power connects; the 57 from this broadcast is what the
        // charge dialog shows.
        send(battery(57, 0));
        send(new Intent(Intent.ACTION_POWER_CONNECTED));
        Activity charge = Robolectric.buildActivity(ChargeActivity.class, started()).setup().get();
        assertEquals("57", ((TextView) charge.findViewById(R.id.battery_level)).getText().toString());
        // One child in ad_container means the ad was already loaded when the dialog was built.
        assertEquals("its preloaded ad", 1, ((ViewGroup) charge.findViewById(R.id.ad_container)).getChildCount());
    }

    @Test
    public void wifiLowBatteryUnlockAndHomeOpenTheirDialogs() {
        // The launcher dialog ad switch is turned on and the config stored again before any event
        // of this test is sent.
        config.natLauncherDialogAdSwitch = 1;
        AdConfigStore.setCommConfig(config);
        // Wi-Fi state 1 is WifiManager.WIFI_STATE_DISABLED and 3 is WIFI_STATE_ENABLED; the dialog
        // follows the change from disabled to enabled.
        send(new Intent("android.net.wifi.WIFI_STATE_CHANGED").putExtra("wifi_state", 1));
        send(new Intent("android.net.wifi.WIFI_STATE_CHANGED").putExtra("wifi_state", 3));
        assertOpens(DialogWifiActivity.class, started());
        // A fall from 50 to 15 on battery is what opens the low-battery dialog.
        send(battery(50, 0));
        send(battery(15, 0));
        assertOpens(BatteryLowActivity.class, started());
        send(new Intent(Intent.ACTION_USER_PRESENT));
        Intent card = started();
        assertOpens(LauncherAdActivity.class, card);
        // The user-present card carries 4 in its "type" extra; 0 is only the default if the extra
        // is missing.
        assertEquals(4, card.getIntExtra("type", 0));
        // The last launcher dialog was 31 minutes ago.
        PreferenceStore.getInstance().putLong("last_show_launcher_ad", System.currentTimeMillis() - 31 * 60 * 1000L);
        send(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        Intent home = started();
        assertOpens(HomeAdActivity.class, home);
        // needAd is read from the built HomeAdActivity after setup.
        assertTrue("with its ad", Robolectric.buildActivity(HomeAdActivity.class, home).setup().get().needAd);
    }

    @Test
    public void switchesTimesAndTheChargeSettingKeepDialogsClosed() {
        // The fall to 15 happens while plugged in, and the following 14 on battery is only one
        // point lower, so no low-battery dialog is expected.
        send(battery(50, 0));
        send(battery(15, 1));
        send(battery(14, 0));
        assertNull("plugged in, then no new fall", started());
        send(new Intent(Intent.ACTION_USER_PRESENT));
        assertOpens(LauncherAdActivity.class, started());
        // The second unlock and the home key both come just after a launcher dialog, inside the
        // 30-minute gap; one null from started covers both, since neither may queue a start.
        send(new Intent(Intent.ACTION_USER_PRESENT));
        send(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        assertNull("within 30 minutes of the last launcher dialog", started());
        // This is the same stored setting that the charge switch in SettingActivity toggles.
        AdConfigStore.setLocalChargeOpen(false);
        send(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertNull("charge popup turned off in settings", started());
        // The user is marked non-organic; with noNatWifiChangeAd as loaded, the Wi-Fi dialog stays
        // closed until it is set to 1 below.
        PreferenceStore.getInstance().putBoolean("key_comm_organic", false);
        send(new Intent("android.net.wifi.WIFI_STATE_CHANGED").putExtra("wifi_state", 1));
        send(new Intent("android.net.wifi.WIFI_STATE_CHANGED").putExtra("wifi_state", 3));
        assertNull("the non-organic switch is off", started());
        config.noNatWifiChangeAd = 1;
        AdConfigStore.setCommConfig(config);
        send(new Intent("android.net.wifi.WIFI_STATE_CHANGED").putExtra("wifi_state", 1));
        send(new Intent("android.net.wifi.WIFI_STATE_CHANGED").putExtra("wifi_state", 3));
        assertOpens(DialogWifiActivity.class, started());
    }

    @Test
    public void eachDialogClosesOnItsCloseButtonOrTheHomeKey() {
        // One template fits all eight dialogs: an "info" bundle whose "data" is this app's package
        // name, and 7 in the "type" extra.
        Bundle info = new Bundle();
        info.putString("data", app.getPackageName());
        Intent intent = new Intent().putExtra("info", info).putExtra("type", 7);
        Class<?>[] dialogs = {ChargeActivity.class, BatteryLowActivity.class, DialogInstallActivity.class,
                DialogUninstallActivity.class, DialogWifiActivity.class, HomeAdActivity.class,
                UnlockAdActivity.class, LauncherAdActivity.class};
        for (Class<?> dialog : dialogs) {
            // new Intent(intent) gives each activity its own copy of the template.
            Activity activity = Robolectric.buildActivity(dialog.asSubclass(Activity.class), new Intent(intent)).setup().get();
            // The dialogs name their close view either close or btn_close; close is used when it
            // exists, otherwise btn_close.
            int close = activity.findViewById(R.id.close) != null ? R.id.close : R.id.btn_close;
            activity.findViewById(close).performClick();
            assertTrue(dialog.getSimpleName(), activity.isFinishing());
        }
        // A ChargeActivity left open receives the home-key broadcast and finishes on it.
        Activity charge = Robolectric.buildActivity(ChargeActivity.class, intent).setup().get();
        send(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        assertTrue(charge.isFinishing());
    }
}
