/*
 * Walks from the More tab into SettingActivity. The charge-popup switch must write AdConfigStore.
 * The language picker must store the code and name and recreate both the main and the settings
 * screen in the new locale. About must open the privacy and user-agreement pages. Screens started
 * by clicks are taken from the starting activity's shadow and built with AppRun.start, and back
 * taps a toolbar's arrow. After every language change the settings screen is fetched again from
 * settingsScreen, because recreation replaces the activity that the controller holds.
 */
package com.security.boost.clean.antivirus.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.module.other.AboutActivity;
import com.module.other.LanguageActivity;
import com.module.other.SettingActivity;
import com.security.boost.clean.antivirus.free.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import app.prefs.AdConfigStore;
import d.t.c.store.PreferenceStore;

/** Settings from the More tab: the charge-popup switch, the language picker, About. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void switchLanguageAndAbout() {
        ActivityController<MainActivity> main = AppRun.main();
        MainActivity first = main.get();
        ((BottomNavigationBar) first.findViewById(R.id.main_bottom)).selectTab(2);
        RecyclerView more = first.findViewById(R.id.more_recycler);
        more.findViewHolderForAdapterPosition(2).itemView.performClick();
        ActivityController<SettingActivity> settingsScreen = Robolectric.buildActivity(SettingActivity.class,
                AppRun.nextStarted()).setup();
        SettingActivity settings = settingsScreen.get();

        SwitchCompat charge = settings.findViewById(R.id.setting_charge);
        // The switch starts in whatever state the store holds, so the test checks the toggle
        // rather than a fixed value.
        boolean was = AdConfigStore.isLocalChargeOpen();
        assertEquals(was, charge.isChecked());
        charge.performClick();
        assertEquals(!was, AdConfigStore.isLocalChargeOpen());

        settings.findViewById(R.id.language_name).performClick();
        // The first visit to the language screen is closed with its back arrow; the picker is
        // tested on a second visit.
        back(AppRun.start(shadowOf(settings).getNextStartedActivity()));
        settings.findViewById(R.id.language_name).performClick();
        LanguageActivity language = AppRun.start(shadowOf(settings).getNextStartedActivity());
        RecyclerView list = language.findViewById(R.id.language_recy);
        // Nine languages are listed; position 1 picks German and position 0 picks English.
        assertEquals(9, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // idle(0) runs the posted recreation and finish before the results are checked.
        AppRun.idle(0);
        assertEquals("de", PreferenceStore.getInstance().getString("language_code", ""));
        assertEquals("Deutsch", AdConfigStore.getLanguageName());
        assertTrue(language.isFinishing());
        // Both controllers now hold new activities in the new locale: the main screen shows
        // "Werkzeuge" and the settings title is "Einstellungen".
        assertNotSame("the main screen recreates", first, main.get());
        assertEquals("de", main.get().getResources().getConfiguration().locale.getLanguage());
        assertTrue(shows(main.get(), "Werkzeuge"));
        assertEquals("Einstellungen", settingsScreen.get().getSupportActionBar().getTitle().toString());

        // The previous settings instance was replaced, so clicks must go to the current one.
        settings = settingsScreen.get();
        settings.findViewById(R.id.language_name).performClick();
        language = AppRun.start(shadowOf(settings).getNextStartedActivity());
        ((RecyclerView) language.findViewById(R.id.language_recy)).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.idle(0);
        // Picking position 0 brings back the English texts on both recreated screens.
        assertTrue(shows(main.get(), "Tools"));
        assertEquals("Settings", settingsScreen.get().getSupportActionBar().getTitle().toString());

        settings = settingsScreen.get();
        settings.findViewById(R.id.about_us).performClick();
        AboutActivity about = AppRun.start(shadowOf(settings).getNextStartedActivity());
        // The version text is the same "Version 1.0" that the feedback mail subject carries.
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.about_privacy).performClick();
        Intent privacy = AppRun.nextStarted();
        assertEquals(about.getString(R.string.privacy_url), privacy.getDataString());
        about.findViewById(R.id.about_agreement).performClick();
        assertEquals(about.getString(R.string.user_url), AppRun.nextStarted().getDataString());
        assertFalse(about.isFinishing());
        // Closing About and then Settings checks that both toolbar arrows finish their screen.
        back(about);
        back(settings);
    }

    /** Taps the toolbar's back arrow: the screen closes. */
    static void back(Activity screen) {
        // Every ImageButton child of the toolbar is clicked; the navigation arrow is one of them.
        Toolbar bar = screen.findViewById(R.id.tool_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
    }

    /**
     * The search covers the whole window's view tree and matches any view whose text contains
     * text, ignoring case.
     */
    static boolean shows(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
