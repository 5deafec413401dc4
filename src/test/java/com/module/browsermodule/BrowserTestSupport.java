/*
 * Holds helpers the browser tests share: a bounded wait that alternates running the main looper
 * with real sleeps, and a reader that takes card titles from the search SDK's result list.
 */
package com.module.browsermodule;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nordabex.sdk.ui.view.QurySearchResultView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ui.item.SearchCardItem;

/** Steps the browser tests share: waiting on the SDK's threads, reading the shown cards. */
final class BrowserTestSupport {

    /** Runs the main looper until the condition holds (the SDK and OkHttp work on other threads). */
    static boolean waitFor(BooleanSupplier condition) {
        // Each of up to 300 rounds advances the looper clock 20 ms and sleeps 10 ms of real time,
        // so other threads can post back. That caps the wait at about 3 seconds of real time and 6
        // seconds of looper time. The final check returns whether the condition holds and leaves
        // the assert to the caller.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return condition.getAsBoolean();
    }

    /** The titles of the result cards the view shows. */
    static List<String> cardTitles(QurySearchResultView view) {
        List<String> titles = new ArrayList<>();
        // The adapter's items mix kinds. Only SearchCardItem entries give a title, and the rest
        // are skipped, so list indexes here can differ from adapter positions.
        for (Object item : ((ui.adapter.CardListAdapter) view.getAdapter()).items) {
            if (item instanceof SearchCardItem) {
                titles.add(((SearchCardItem) item).info.title);
            }
        }
        return titles;
    }
}
