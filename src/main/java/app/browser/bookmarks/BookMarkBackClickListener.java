/*
 * Click handler that closes the bookmarks screen by calling finish on the activity it was built
 * with, whatever view was clicked.
 */
package app.browser.bookmarks;

import android.view.View;

import com.module.browsermodule.ui.bookmarks.BookMarksActivity;

public class BookMarkBackClickListener implements View.OnClickListener {
    public final BookMarksActivity activity;
    public BookMarkBackClickListener(BookMarksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
