/*
 * Checks that each of the Tool tab's six rows opens its screen, driving them through the main
 * screen's list. The test selects the tab, lets the native ad load, then taps rows 0 to 5 in order
 * with tap(), which clicks a row and returns the intent AppRun reports as started next. Rows 2 and
 * 5 are tapped a second time after the test turns on a stored flag or grants storage, so each
 * second tap shows the other branch of the same row.
 */
package com.security.boost.clean.antivirus.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.security.boost.clean.antivirus.free.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Tool tab's six tools and its native ad. */
@RunWith(RobolectricTestRunner.class)
public class ToolTest {

    /**
     * Clicks the row at adapter position pos and returns the intent started next. The row must
     * already be laid out, or findViewHolderForAdapterPosition gives null and the click throws.
     * Pass again only when a row was tapped just before, so the wait covers the list's tap limit.
     */
    private static Intent tap(MainActivity main, int pos, boolean again) throws InterruptedException {
        if (again) {
            Thread.sleep(550); // the list takes one tap per item in 500 ms
        }
        RecyclerView list = main.findViewById(R.id.tool_recycler);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        return AppRun.nextStarted();
    }

    @Test
    public void toolsOpenTheirScreens() throws InterruptedException {
        MainActivity main = AppRun.main().get();
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom)).selectTab(1);
        // A second of main looper time so the tab's ad can fill its container before the count is
        // checked.
        AppRun.idle(1000);
        assertTrue("native ad", ((ViewGroup) main.findViewById(R.id.tool_ad_container)).getChildCount() > 0);

        Intent wifi = tap(main, 0, false);
        assertEquals("com.module.wifi.main.WifiScanActivity", wifi.getComponent().getClassName());
        // Robolectric's network is mobile, not Wi-Fi
        assertEquals(false, wifi.getBooleanExtra("IS_WIFI_CONNECTED", true));

        assertEquals("com.module.browsermodule.ui.main.BrowserSafeActivity", tap(main, 1, false).getComponent().getClassName());
        assertEquals("com.module.applockmodule.ui.AppLockMainActivity", tap(main, 2, false).getComponent().getClassName());
        // commit writes synchronously, so the next tap of row 2 already sees the lock turned on
        // and goes to the gesture check with both flags set instead of the lock list.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("app_lock_state", true).commit();
        Intent unlock = tap(main, 2, true);
        assertEquals("com.module.applockmodule.ui.GestureUnlockActivity", unlock.getComponent().getClassName());
        assertTrue(unlock.getBooleanExtra("IS_VERIFY", false));
        assertTrue(unlock.getBooleanExtra("IS_UNLOCK_SELF", false));
        assertEquals("com.module.notifymodule.ui.setting.NotifySettingActivity", tap(main, 3, false).getComponent().getClassName());
        assertEquals("com.briveto.photomodule.PrivacyAlbumActivity", tap(main, 4, false).getComponent().getClassName());
        // Storage is not granted yet, so row 5 asks for permissions; once both are granted below,
        // the same row opens the big file screen.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tap(main, 5, false).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals("com.module.spaceclean.ui.main.BigFileActivityOld", tap(main, 5, true).getComponent().getClassName());
    }
}
