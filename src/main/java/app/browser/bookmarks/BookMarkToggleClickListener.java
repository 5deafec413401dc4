/*
 * Click handler that calls toggleSelectAll on the activity's bookmarks fragment, reached through a
 * static accessor. That call inverts the bookmark adapter's edit-mode flag.
 */
package app.browser.bookmarks;

import android.view.View;

import com.module.browsermodule.ui.bookmarks.BookMarksActivity;

public class BookMarkToggleClickListener implements View.OnClickListener {
    public final BookMarksActivity activity;
    public BookMarkToggleClickListener(BookMarksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BookMarksActivity.getBookmarksFragment(activity).toggleSelectAll();
    }
}
