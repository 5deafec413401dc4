/*
 * Follows the memory boost from Home's boost card to its result page. The test sets device memory
 * to 4 GiB in total with 1 GiB free, so the animation starts at 75. It builds MemoryActivity
 * itself to register fragment callbacks before setup, because by the end of the 5 s idle the
 * animation page has been replaced; the kept page's decrement then ties its countdown text to the
 * freed share the result reports, and the store must hold a check time.
 */
package com.security.boost.clean.antivirus.free.clean;

import static com.security.boost.clean.antivirus.free.clean.CleanTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.briveto.lib_memory.MemoryActivity;
import com.security.boost.clean.antivirus.free.AppRun;
import com.security.boost.clean.antivirus.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.memory.animation.MemoryAnimationFragment;
import app.result.ui.ResultFragment;
import d.t.c.store.PreferenceStore;

/** Home's boost card shows the used memory share, counts down and ends on the result page. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBoostTest {

    @Test
    public void showsTheUsedShareCountsDownAndEndsOnTheResultPage() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // 4 << 30 bytes total and 1 << 30 free: used share (4 − 1) / 4 = 75%, the maxValue checked
        // below.
        info.totalMem = 4L << 30;
        info.availMem = 1L << 30;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        AppRun.main().get().findViewById(R.id.main_home_boost).performClick();

        // the animations run to their end while the screen comes up: keep the pages it shows
        ActivityController<MemoryActivity> screen = Robolectric.buildActivity(MemoryActivity.class, AppRun.nextStarted());
        List<Fragment> pages = new ArrayList<>();
        // Registered before setup so the first page is caught; false leaves out child fragments,
        // and the list keeps view creation order, so index 0 is the first page shown.
        screen.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                pages.add(f);
            }
        }, false);
        screen.setup();
        // Five seconds of looper time lets the animation run to the result page.
        idle(5000);

        MemoryAnimationFragment animation = (MemoryAnimationFragment) pages.get(0);
        assertEquals(75, animation.maxValue);
        int decrement = animation.decrement;
        // The decrement varies from run to run, so only its range is fixed and the texts are built
        // from it.
        assertTrue(decrement >= 1 && decrement <= 5);
        assertEquals(String.valueOf(75 - decrement), animation.numberView.getText().toString());
        ResultFragment result = (ResultFragment) shown(screen.get(), com.security.comm.R.id.base_container);
        assertEquals("Memory freed: " + decrement + "%", result.info.getOrgDesc());
        // A positive value shows the boost stored when the check ran.
        assertTrue(PreferenceStore.getInstance().getLong("key_memory_last_check_time", 0) > 0);
    }
}
