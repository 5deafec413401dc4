/*
 * Follows a search typed on the browser home. The SDK's result view fills with cards whose titles
 * contain the query, and the autocomplete request reaches the server. A query with no match
 * empties the list, and submitting a bare host opens the app's page with an http scheme added.
 * StandInServer runs for the whole class, so each query is answered.
 */
package com.module.browsermodule;

import static com.module.browsermodule.BrowserTestSupport.cardTitles;
import static com.module.browsermodule.BrowserTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.module.browsermodule.ui.main.BrowserSafeActivity;
import com.module.browsermodule.ui.search.BrowseSearchActivity;
import com.nordabex.sdk.ui.view.QurySearchResultView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.browser.model.SearchItem;
import standin.server.SearchHandler;
import standin.server.StandInServer;

/** Typing in the home's search box shows the server's matching cards and suggestions; Enter opens the page. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void serverUp() {
        assertTrue(StandInServer.start());
    }

    @AfterClass
    public static void serverDown() {
        StandInServer.stop();
    }

    @Test
    public void typingShowsMatchingCardsAndEnterOpensThePage() {
        BrowserSafeActivity home = BrowserSafeTest.openHome();
        home.findViewById(R.id.browser_safe_search_tv).performClick();
        EditText box = home.findViewById(R.id.browser_safe_search_etv);
        QurySearchResultView results = home.findViewById(R.id.SearchResultView);

        box.setText("weather");
        // At least two cards must arrive before the titles are read, so one early card cannot pass
        // the loop below on its own.
        assertTrue(waitFor(() -> cardTitles(results).size() >= 2));
        List<String> titles = cardTitles(results);
        for (String title : titles) {
            // Titles are lowercased, so any capitalisation of the query counts as a match.
            assertTrue(title, title.toLowerCase().contains("weather"));
        }
        // the autocomplete for the typed text went up to the server with the query
        assertTrue(waitFor(() -> SearchHandler.log().stream()
                .anyMatch(l -> l.startsWith("/MobileSearch/suggestion ") && l.contains("Weather Forecast"))));

        // A query that matches nothing must clear the earlier cards, not leave them showing.
        box.setText("zzqx");
        assertTrue(waitFor(() -> cardTitles(results).isEmpty()));

        // A bare host with no scheme is treated as an address, not a search. The page receives it
        // with http added in front and no trailing slash.
        box.setText("example.org");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowseSearchActivity.class.getName(), page.getComponent().getClassName());
        SearchItem item = (SearchItem) page.getSerializableExtra("SEARCH_CONTENT");
        assertEquals("http://example.org", item.getUrl());
        // Building the page from that intent checks that its WebView is asked to load the same
        // address.
        BrowseSearchActivity activity = Robolectric.buildActivity(BrowseSearchActivity.class, page).setup().get();
        assertEquals("http://example.org", shadowOf((android.webkit.WebView) activity.findViewById(R.id.browse_webview)).getLastLoadedUrl());
    }
}
