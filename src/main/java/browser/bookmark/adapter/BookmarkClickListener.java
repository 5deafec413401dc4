/*
 * A click handler for a single bookmark row. It toggles the row's checkbox from the adapter's
 * stored state for that position, then passes the bound item to the adapter's
 * OnBookmarkSelectedListener if one is set.
 */
package browser.bookmark.adapter;

import android.view.View;

import app.browser.model.SearchItem;

public class BookmarkClickListener implements View.OnClickListener {

    public final BookmarkAdapter adapter;
    public final BookmarkAdapter.BookmarkViewHolder holder;
    public final int position;
    public final SearchItem item;

    public BookmarkClickListener(BookmarkAdapter adapter,
                                 BookmarkAdapter.BookmarkViewHolder holder,
                                 int position,
                                 SearchItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The new state is the opposite of what checkedStates records. For example, position 3
        // with no entry reads false, so the box becomes checked; in checkable mode the checkbox
        // listener then records true.
        boolean TB = !adapter.checkedStates.get(position, false);
        holder.checkBox.setChecked(TB);
        if (BookmarkAdapter.getListener(adapter) != null) {
            BookmarkAdapter.getListener(adapter).onBookmarkSelected(item);
        }
    }
}
