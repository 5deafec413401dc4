/*
 * Exercises the search SDK's result list on the browser home while StandInServer answers. Typed
 * text brings back organic cards with the server's ad merged in. A card tap reports the click to
 * the server and opens the card's link in the SDK's web page. A query shorter than the server's
 * minimum sends no request. type opens the search box and returns the result view, and
 * SearchHandler.log holds one entry per request the server saw, starting with the request path,
 * which the tests read to check what went up.
 */
package com.module.browsermodule;

import static com.module.browsermodule.BrowserTestSupport.cardTitles;
import static com.module.browsermodule.BrowserTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.module.browsermodule.ui.main.BrowserSafeActivity;
import com.nordabex.sdk.ui.view.QurySearchResultView;
import com.nordabex.sdk.ui.webview.WebViewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import core.services.config.ConfigService;
import standin.server.SearchHandler;
import standin.server.StandInServer;

/** The search SDK's cards from the server, merged with its ads, and a card tap's click report. */
@RunWith(RobolectricTestRunner.class)
public class SearchSdkTest {

    @BeforeClass
    public static void serverUp() {
        assertTrue(StandInServer.start());
    }

    @AfterClass
    public static void serverDown() {
        StandInServer.stop();
    }

    /**
     * Clicking the search label first shows the edit box. Setting the text alone starts the query
     * with no submit, so the caller chooses what to wait for.
     */
    static QurySearchResultView type(BrowserSafeActivity home, String text) {
        home.findViewById(R.id.browser_safe_search_tv).performClick();
        ((EditText) home.findViewById(R.id.browser_safe_search_etv)).setText(text);
        return home.findViewById(R.id.SearchResultView);
    }

    @Test
    public void adsMergeIntoTheCardsAndATapReportsTheClickAndOpensTheLink() {
        BrowserSafeActivity home = BrowserSafeTest.openHome();
        QurySearchResultView results = type(home, "weather");
        // the organic entries first, then the server's ad for the query merged in
        assertTrue(waitFor(() -> cardTitles(results).contains("Weather Pro")));
        List<String> titles = cardTitles(results);
        assertTrue(titles.toString(), titles.contains("Weather Forecast") && titles.contains("Weather News"));

        // The list is measured and laid out at 1080 by 4000 by hand, so view holders exist for
        // cards further down, not only the first few.
        results.measure(0, 0);
        results.layout(0, 0, 1080, 4000);
        // Using the title's index as an adapter position holds only while every item before the
        // card is a SearchCardItem, because cardTitles skips other kinds.
        int app = titles.indexOf("Weather Forecast");
        View card = results.findViewHolderForAdapterPosition(app).itemView.findViewById(R.id.qury_card_app_one_top);
        card.performClick();
        // The click report and the started page both come from other threads, so each is polled.
        // The report must name the tapped card's title.
        assertTrue(waitFor(() -> SearchHandler.log().stream().anyMatch(l -> l.startsWith("/MobileSearch/click") && l.contains("Weather Forecast"))));
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://weather.example.org/", opened.getStringExtra("URL"));
        // The web page activity is built from the opened intent to check that its WebView loads
        // the URL it was handed.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        assertEquals("https://weather.example.org/",
                shadowOf((WebView) web.findViewById(R.id.qury_web_view)).getLastLoadedUrl());
    }

    @Test
    public void aQueryShorterThanTheServersMinimumIsNotAsked() {
        BrowserSafeActivity home = BrowserSafeTest.openHome();
        // the server's config sets minQueryLength 2
        assertTrue(waitFor(() -> ConfigService.getInstance() != null && ConfigService.getInstance().getMinQueryLength() == 2));
        // The log size before typing is the baseline. A one-letter query is below the minimum of
        // 2, so the log must not grow.
        int before = SearchHandler.log().size();
        QurySearchResultView results = type(home, "w");
        // This waits the full 300 rounds, about 3 seconds, and passes only if no card ever
        // appears.
        assertFalse(waitFor(() -> !cardTitles(results).isEmpty()));
        // nothing was asked, so nothing was uploaded either
        assertEquals(before, SearchHandler.log().size());
    }
}
