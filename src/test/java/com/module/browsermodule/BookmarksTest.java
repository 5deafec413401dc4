/*
 * Follows a bookmark from the page screen, where it is added, to the bookmarks list. There it is
 * shown, opened, deleted in edit mode, and reloaded after the user comes back. Writes are checked
 * by polling SearchManager through waitFor. The list helper idles the main looper and lays out the
 * RecyclerView, so view holders exist for findViewHolderForAdapterPosition.
 */
package com.module.browsermodule;

import static com.module.browsermodule.BrowserTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.module.browsermodule.ui.bookmarks.BookMarksActivity;
import com.module.browsermodule.ui.search.BrowseSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.browser.model.SearchItem;
import browser.search.SearchManager;

/** A page bookmarked in the app's page is listed, opens, and edit mode deletes it. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    static RecyclerView list(BookMarksActivity activity) {
        // Idle first, so posted adapter updates apply before layout.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.browser_bookmarks_recyview);
        // measure(0, 0) passes UNSPECIFIED specs; the fixed layout bounds then make rows bind.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    @Test
    public void bookmarkFromThePageIsListedOpensAndDeletes() {
        SearchItem item = new SearchItem("Example", "https://example.org/", "", false, 0);
        // The page receives the item through the SEARCH_CONTENT extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowseSearchActivity.class)
                .putExtra("SEARCH_CONTENT", item).putExtra("EXTRA_LAUNCHER", false);
        BrowseSearchActivity page = Robolectric.buildActivity(BrowseSearchActivity.class, intent).setup().get();
        page.findViewById(R.id.browse_add_bookmarks_llyt).performClick();
        SearchManager store = new SearchManager(RuntimeEnvironment.getApplication());
        // The bookmark write is polled with waitFor rather than asserted at once.
        assertTrue(waitFor(() -> store.isBookmarked("https://example.org/")));

        RecyclerView rows = list(Robolectric.buildActivity(BookMarksActivity.class).setup().get());
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Example", ((TextView) row.findViewById(R.id.browser_bookmarks_title_textView)).getText().toString());
        // A row click starts the page screen with an item carrying the bookmarked URL.
        row.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowseSearchActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://example.org/", ((SearchItem) opened.getSerializableExtra("SEARCH_CONTENT")).getUrl());

        // The controller is kept so the test can later drive the screen through stop and restart.
        ActivityController<BookMarksActivity> editing = Robolectric.buildActivity(BookMarksActivity.class).setup();
        BookMarksActivity edit = editing.get();
        assertEquals("Bookmarks", ((Toolbar) edit.findViewById(R.id.common_toolbar)).getTitle().toString());
        rows = list(edit);
        // The edit toggle alone does not rebind the shown rows; notifyDataSetChanged and a new
        // layout bring out the checkboxes.
        edit.findViewById(R.id.bookmarks_edit_img).performClick();
        rows.getAdapter().notifyDataSetChanged();
        rows = list(edit);
        ((CheckBox) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.browser_bookmarks_checkbox)).setChecked(true);
        edit.findViewById(R.id.bookmarks_delete_llyt).performClick();
        assertTrue(waitFor(() -> list(edit).getAdapter().getItemCount() == 0));
        assertTrue(store.getBookmarks().isEmpty());

        // the user leaves for the page, bookmarks it again and comes back: the list reloads
        editing.pause().stop();
        page.findViewById(R.id.browse_add_bookmarks_llyt).performClick();
        assertTrue(waitFor(() -> store.isBookmarked("https://example.org/")));
        // The list count returns to one only after restart and resume, which reload the bookmarks.
        editing.restart().resume();
        assertTrue(waitFor(() -> list(edit).getAdapter().getItemCount() == 1));
    }
}
