package com.security.boost.clean.antivirus.free.security;

import static com.security.boost.clean.antivirus.free.security.SecurityTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiSsid;
import android.view.View;

import com.module.wifi.R;
import com.module.wifi.main.WifiScanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.concurrent.TimeUnit;

import app.result.ui.ResultFragment;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import wifi.safe.ui.WifiSafeFragment;

/** The Tool tab's WiFi check runs every row to the speed result; without WiFi it shows disconnected. */
@RunWith(RobolectricTestRunner.class)
public class WifiCheckTest {
    final TestScheduler clock = new TestScheduler();

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    void connectWifi() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"HomeNet\"");
        shadowOf(info).setRssi(-50);
        shadowOf((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    void waitForResult(WifiScanActivity activity) {
        waitFor(() -> {
            clock.advanceTimeBy(200, TimeUnit.MILLISECONDS);
            return shown(activity) instanceof ResultFragment;
        }, 60000);
    }

    @Test
    public void connectedWifiRunsEveryCheckToTheResult() {
        connectWifi();
        WifiScanActivity activity = wifiFromTool().get();
        WifiSafeFragment check = (WifiSafeFragment) shown(activity);
        assertEquals("HomeNet", check.nameText.getText().toString());
        waitForResult(activity);
        for (View row : new View[]{check.itemOneView, check.itemTwoView, check.itemThreeView,
                check.itemFourView, check.itemFiveView, check.itemSixView}) {
            assertEquals(View.GONE, row.findViewById(R.id.wifi_safe_pb).getVisibility());
        }
        assertTrue(check.speedKbText.getText().toString().matches("[0-9.]+ [KM]B/s"));
    }

    @Test
    public void aScreenBrieflyOnTopDoesNotLeaveTheCheckStopped() {
        connectWifi();
        ActivityController<WifiScanActivity> screen = wifiFromTool();
        screen.pause().resume();
        waitForResult(screen.get());
    }

    @Test
    public void wifiOffShowsDisconnected() {
        WifiScanActivity activity = wifiFromTool().get();
        WifiSafeFragment check = (WifiSafeFragment) shown(activity);
        assertEquals(app().getString(R.string.wifi_safe_wifi_no_connected), check.nameText.getText().toString());
        assertEquals(View.GONE, check.scanSpinner.getVisibility());
    }
}
