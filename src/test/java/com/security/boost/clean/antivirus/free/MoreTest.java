/*
 * Opens the More tab (index 2) of MainActivity and checks the native ad in me_ad_container. It
 * then clicks the first three rows of more_recycler in order. Row 0 views the store page on the
 * web, since no market app is installed. Row 1 starts ACTION_SENDTO with the support address and a
 * subject holding the version, and row 2 opens SettingActivity.
 */
package com.security.boost.clean.antivirus.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.module.other.SettingActivity;
import com.security.boost.clean.antivirus.free.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The More tab: rate in the store, feedback e-mail, settings, and its native ad. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    @Test
    public void rowsOpenStoreMailAndSettings() {
        MainActivity main = AppRun.main().get();
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom)).selectTab(2);
        // The ad and the list fill through posted work; one second of looper time lets both
        // appear, so the view holders below are not null.
        AppRun.idle(1000);
        assertTrue("native ad", ((ViewGroup) main.findViewById(R.id.me_ad_container)).getChildCount() > 0);
        RecyclerView list = main.findViewById(R.id.more_recycler);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // no market app here: the web store page
        Intent store = AppRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected URL is built from the running package name, so it fits any application id.
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), store.getDataString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent mail = AppRun.nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{main.getString(R.string.email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject carries the same version text that the About screen shows.
        assertEquals("[App] Version 1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(SettingActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }
}
