/*
 * Checks that the hot words fetched from the server appear as chips on the browser home and that a
 * tap on one opens a search page. StandInServer starts once before the class's tests and stops
 * after them, so the app's requests get answered while the tests run.
 */
package com.module.browsermodule;

import static com.module.browsermodule.BrowserTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.module.browsermodule.ui.main.BrowserSafeActivity;
import com.module.browsermodule.ui.search.BrowseSearchActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.browser.model.SearchItem;
import lib.app.hotword.AppConfig;
import standin.server.StandInServer;

/** The hot words fetched at the app's start show as chips on the browser home; a tap searches. */
@RunWith(RobolectricTestRunner.class)
public class HotWordsTest {

    @BeforeClass
    public static void serverUp() {
        assertTrue(StandInServer.start());
    }

    @AfterClass
    public static void serverDown() {
        StandInServer.stop();
    }

    @Test
    public void hotWordsShowAsChipsAndATapSearchesForTheWord() {
        // The test waits until AppConfig holds the fetched data before opening the home, so the
        // chips are built from the server's words.
        assertTrue(waitFor(() -> AppConfig.getInstance().getHotWordData() != null));
        BrowserSafeActivity home = BrowserSafeTest.openHome();
        // The chip container is looked up inside the hot_words view. Three children stand for the
        // three words the server sent.
        ViewGroup chips = home.findViewById(R.id.hot_words).findViewById(R.id.hot_word);
        assertEquals(3, chips.getChildCount());
        TextView chip = null;
        // The chip is found by its text, not its position, so the order the server lists the words
        // in does not matter.
        for (int i = 0; i < chips.getChildCount(); i++) {
            if ("Python".contentEquals(((TextView) chips.getChildAt(i)).getText())) chip = (TextView) chips.getChildAt(i);
        }
        chip.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowseSearchActivity.class.getName(), page.getComponent().getClassName());
        // Only the lowercased q=python part of the URL is checked, which leaves the engine and the
        // rest of the address open.
        assertTrue(((SearchItem) page.getSerializableExtra("SEARCH_CONTENT")).getUrl().contains("q=python"));
    }
}
