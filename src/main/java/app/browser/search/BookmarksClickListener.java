/*
 * Opens the bookmarks screen on a click by starting BookMarksActivity with the context taken from
 * the host fragment.
 */
package app.browser.search;

import android.view.View;

import androidx.annotation.NonNull;

import com.module.browsermodule.ui.bookmarks.BookMarksActivity;

public class BookmarksClickListener implements View.OnClickListener
{
    @NonNull
    public final BrowseSearchFragment mHost;

    public BookmarksClickListener(@NonNull final BrowseSearchFragment host)
    {
        mHost = host;
    }

    @Override
    public void onClick(@NonNull View v)
    {
        // The context is looked up from the host on every click rather than stored when the
        // listener is built.
        BookMarksActivity.start(BrowseSearchFragment.contextOf(mHost));
    }
}
