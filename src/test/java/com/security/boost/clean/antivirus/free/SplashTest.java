/*
 * Launches SplashActivity through AppRun.launch in three states. On the first launch the agreement
 * row shows, and Start opens nothing until the checkbox is checked. Its two links open their URLs,
 * and Start then opens MainActivity, clears the first-launch flag and finishes the splash. On
 * later launches the row is hidden and a full-screen ad starts after 1.5 s of looper time; closing
 * the ad opens MainActivity. When the stored ad id gets no fill, the splash opens MainActivity
 * itself.
 */
package com.security.boost.clean.antivirus.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.security.boost.clean.antivirus.free.ui.MainActivity;
import com.security.boost.clean.antivirus.free.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.AdConfigStore;
import d.t.c.store.PreferenceStore;
import standin.ads.FullScreenAdActivity;

/** The launcher's splash screen, on the first launch and on later ones. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void firstLaunchAgreementThenStartOpensMain() {
        SplashActivity splash = (SplashActivity) AppRun.launch();
        View start = splash.findViewById(R.id.text_start);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.lin_agree).getVisibility());
        AppRun.tap(start);
        // Without the checkbox checked, tapping Start starts no activity from the splash.
        assertNull("Start works before the agreement", shadowOf(splash).getNextStartedActivity());

        splash.findViewById(R.id.privacy_url).performClick();
        // Each link starts an activity viewing its string resource URL; nextStarted takes that
        // start from the queue.
        assertEquals(splash.getString(R.string.privacy_url), AppRun.nextStarted().getDataString());
        splash.findViewById(R.id.user_url).performClick();
        assertEquals(splash.getString(R.string.user_url), AppRun.nextStarted().getDataString());

        ((CheckBox) splash.findViewById(R.id.checkbox_agree)).setChecked(true);
        AppRun.tap(start);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AdConfigStore.isSplashFirst());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchShowsTheSplashAdAndItsCloseOpensMain() {
        // markSplashNotFirst leaves the store as a completed first run would.
        AdConfigStore.markSplashNotFirst();
        SplashActivity splash = (SplashActivity) AppRun.launch();
        assertEquals(View.GONE, splash.findViewById(R.id.lin_agree).getVisibility());
        AppRun.idle(1500);
        Intent ad = AppRun.nextStarted();
        assertEquals(FullScreenAdActivity.class.getName(), ad.getComponent().getClassName());
        // While the ad is up, the splash itself has started nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());

        FullScreenAdActivity shown = AppRun.start(ad);
        shown.findViewById(android.R.id.closeButton).performClick();
        // idle(0) runs what the close posted before the splash's next start is read.
        AppRun.idle(0);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchWithNoAdOpensMainItself() {
        AdConfigStore.markSplashNotFirst();
        // stored ad ids win over the resource array: an unknown AdMob id gets no fill
        PreferenceStore.getInstance().putString("splash_inter", "{\"adEnum\":39312,\"adId\":\"unknown\"}");
        SplashActivity splash = (SplashActivity) AppRun.launch();
        AppRun.idle(1500);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The application's queue is empty too, so no ad screen was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
