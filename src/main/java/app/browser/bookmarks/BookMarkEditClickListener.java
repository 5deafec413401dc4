/*
 * Click handler that puts the bookmark list into edit mode. It reaches the activity's bookmarks
 * fragment through a static accessor and calls its enterEdit.
 */
package app.browser.bookmarks;

import android.view.View;

import com.module.browsermodule.ui.bookmarks.BookMarksActivity;

public class BookMarkEditClickListener implements View.OnClickListener {
    public final BookMarksActivity activity;
    public BookMarkEditClickListener(BookMarksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BookMarksActivity.getBookmarksFragment(activity).enterEdit();
    }
}
