/*
 * Checks MainActivity as AppRun builds it. The bottom bar and the ViewPager follow each other in
 * both directions, and Back opens FinishActivity and the full-screen quit ad. The status bar
 * colour tracks the time since the last clean, and EventBus events open a search, show the rating
 * dialog and recreate the screen. Each test stores its own ConfigModel in AdConfigStore before
 * building the screen.
 */
package com.security.boost.clean.antivirus.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.module.browsermodule.ui.search.BrowseSearchActivity;
import com.security.boost.clean.antivirus.free.ui.MainActivity;
import com.security.boost.clean.antivirus.free.ui.finish.FinishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.item.LinkItem;
import app.item.SimpleItem;
import app.model2.CacheItem;
import app.prefs.AdConfigStore;
import app.sdk.remote.response.ConfigModel;
import d.t.c.store.EventBusManager;
import d.t.c.store.PreferenceStore;
import standin.ads.FullScreenAdActivity;

/** The main screen, its tabs, Back to the exit page, and the events it reacts to. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void tabsInStepAndBackOpensTheExitPageWithTheQuitAd() throws Exception {
        ConfigModel config = new ConfigModel();
        // Set before the screen is built; with this frequency the exit page starts its full-screen
        // ad in this test.
        config.natQuitAdFrequency = 100;
        AdConfigStore.setCommConfig(config);
        MainActivity main = AppRun.main().get();
        ViewPager pager = main.findViewById(R.id.main_vp);
        BottomNavigationBar bar = main.findViewById(R.id.main_bottom);
        bar.selectTab(2);
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, bar.getCurrentSelectedPosition());

        // One second of looper time lets delayed start-up work run before Back is pressed.
        AppRun.idle(1000);
        // true means the screen handled Back itself rather than leaving it to the default
        // handling, and it finishes.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(main.isFinishing());
        FinishActivity exit = AppRun.start(shadowOf(main).getNextStartedActivity());
        Intent ad = AppRun.nextStarted();
        assertEquals(FullScreenAdActivity.class.getName(), ad.getComponent().getClassName());
        // The type argument tells start which activity class it returns; closing the ad leaves the
        // exit page open for now.
        AppRun.<FullScreenAdActivity>start(ad).findViewById(android.R.id.closeButton).performClick();
        assertFalse(exit.isFinishing());
        // The exit page finishes only after real time has passed, so the test sleeps 1.5 s;
        // idle(0) then runs whatever became due on the main looper.
        Thread.sleep(1500);
        AppRun.idle(0);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void statusBarColourFollowsTheLastClean() {
        ActivityController<MainActivity> controller = AppRun.main();
        MainActivity main = controller.get();
        // With no clean saved the bar is red; 3 hours after a clean it is yellow, right after one
        // it is blue, and each change is read on resume.
        assertEquals(main.getColor(R.color.main_bg_red), main.getWindow().getStatusBarColor());
        PreferenceStore.getInstance().putLong("key_CLEAN_last_save_time", System.currentTimeMillis() - 3 * 3600 * 1000);
        controller.pause().resume();
        assertEquals(main.getColor(R.color.main_bg_yellow), main.getWindow().getStatusBarColor());
        PreferenceStore.getInstance().putLong("key_CLEAN_last_save_time", System.currentTimeMillis());
        controller.pause().resume();
        assertEquals(main.getColor(R.color.main_bg_blue), main.getWindow().getStatusBarColor());
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom)).selectTab(1);
        // Tab 1 sets an opaque white status bar whatever the clean state is.
        assertEquals(0xFFFFFFFF, main.getWindow().getStatusBarColor());
    }

    @Test
    public void eventsOpenASearchAskForARatingAndRecreate() {
        ConfigModel config = new ConfigModel();
        config.fiveStars = true;
        AdConfigStore.setCommConfig(config);
        ActivityController<MainActivity> controller = AppRun.main();
        MainActivity main = controller.get();

        // A LinkItem with a label and a URL posted on the bus starts BrowseSearchActivity.
        EventBusManager.getInstance().post(new LinkItem("weather", "https://www.example.com/search?q=weather"));
        assertEquals(BrowseSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With fiveStars on, a CacheItem makes the rating dialog with the rate_virus text show on
        // the next resume.
        EventBusManager.getInstance().post(new CacheItem());
        controller.pause().resume();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals(main.getString(R.string.rate_virus), ((TextView) rate.findViewById(R.id.rate_dialog_content)).getText().toString());

        EventBusManager.getInstance().post(new SimpleItem());
        AppRun.idle(0);
        // After a SimpleItem and one looper pass, the controller holds a new MainActivity
        // instance.
        assertNotSame(main, controller.get());
    }
}
