/*
 * A RecyclerView adapter that shows SearchItem bookmarks as rows with a title, a URL and an
 * optional checkbox. Selection is kept two ways: checkedStates maps adapter positions to checked
 * flags, and selectedBookmarks holds the matching items. Both are emptied whenever setBookmarks,
 * setCheckable or setEditMode runs, and each of those calls redraws every row. A row click goes to
 * BookmarkClickListener, which flips the row's checkbox and then passes the item to the listener
 * set through setListener. In edit mode every row is drawn checked, and selectedBookmarks is
 * refilled with the whole list.
 */
package browser.bookmark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.browser.model.SearchItem;

import com.module.browsermodule.R;

import java.util.ArrayList;
import java.util.List;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {

    public boolean checkable;
    public boolean editMode;
    /**
     * Keyed by adapter position, and a missing key reads as false. The state outlives view
     * recycling, so a reused row gets back the state of the position it now shows.
     */
    public SparseBooleanArray checkedStates = new SparseBooleanArray();
    /**
     * Owned by the adapter. setBookmarks copies into this list instead of keeping the caller's
     * list.
     */
    public List<app.browser.model.SearchItem> bookmarks = new ArrayList<>();
    /**
     * getSelectedBookmarks returns this list itself, so callers see later changes to it.
     */
    public List<app.browser.model.SearchItem> selectedBookmarks = new ArrayList<>();
    public Context context;
    public OnBookmarkSelectedListener listener;


    class BookmarkViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView urlView;
        public CheckBox checkBox;


        public BookmarkViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.browser_bookmarks_title_textView);
            urlView = itemView.findViewById(R.id.browser_bookmarks_url_textView);
            checkBox = itemView.findViewById(R.id.browser_bookmarks_checkbox);
        }
    }

    public BookmarkAdapter(Context context) {
        this.context = context;

    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.browse_bookmarket_item, parent, false);
        return new BookmarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        final SearchItem item = bookmarks.get(position);
        if (item != null) {
            holder.titleView.setText(item.getTitle());
            holder.urlView.setText(item.getUrl());
            // The position is stored as a tag so that listeners can read it back at event time.
            holder.itemView.setTag(position);

            if (checkable) {
                holder.checkBox.setVisibility(View.VISIBLE);
                // The old listener is removed before the restored state is applied. Otherwise
                // checking a recycled box would run the previous row's listener and write into
                // checkedStates.
                holder.checkBox.setOnCheckedChangeListener(null);
                holder.checkBox.setTag(position);
                holder.checkBox.setChecked(checkedStates.get(position, false));
                holder.checkBox.setOnCheckedChangeListener((view, isChecked) -> {
                    // The position comes from the checkbox tag, which each bind refreshes, rather
                    // than from the captured bind argument.
                    int pos = (int) view.getTag();
                    // 保存checkbox的选中状态
                    checkedStates.put(pos, isChecked);

                    if (isChecked) {
                        selectedBookmarks.add(bookmarks.get((int) holder.checkBox.getTag()));
                    } else {
                        // Unchecking removes selected entries whose URL equals this row's URL. An
                        // empty or null URL removes nothing.
                        for (int i = 0; i < selectedBookmarks.size(); i++) {
                            String urlstr = item.getUrl();
                            if (!TextUtils.isEmpty(urlstr) && urlstr.equals(selectedBookmarks.get(i).getUrl())) {
                                selectedBookmarks.remove(i);
                            }
                        }
                    }
                });
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
            // In edit mode every box is set checked. When the adapter is also checkable, a row not
            // yet recorded changes state here, so the listener above runs and adds that row to
            // checkedStates and selectedBookmarks.
            holder.checkBox.setChecked(editMode || (checkable && checkedStates.get(position, false)));

            if (editMode) {
                // 实现全选
                selectedBookmarks.clear();
                selectedBookmarks.addAll(bookmarks);
            }

            holder.itemView.setOnClickListener(ov -> {
                boolean TB = !checkedStates.get(position, false);
                holder.checkBox.setChecked(TB);
            });
            // This sets the click handler for the row: it toggles the checkbox from the stored
            // state and notifies the listener.
            holder.itemView.setOnClickListener(new BookmarkClickListener(this, holder, position, item));
        }

    }

    public boolean isEditMode() {

        return editMode;
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    /**
     * Changing whether rows are checkable drops every recorded selection before the rows are
     * redrawn.
     */
    public void setCheckable(boolean checkable) {
        selectedBookmarks.clear();
        checkedStates.clear();
        this.checkable = checkable;
        notifyDataSetChanged();
    }

    /**
     * Entering or leaving edit mode also starts from an empty selection; binding in edit mode then
     * refills it.
     */
    public void setEditMode(boolean editMode) {
        selectedBookmarks.clear();
        checkedStates.clear();
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Positions from the old list would point at different items, so both selection stores are
     * cleared together with the data.
     */
    public void setBookmarks(List<app.browser.model.SearchItem> bookmarks) {
        this.bookmarks.clear();
        this.selectedBookmarks.clear();
        this.checkedStates.clear();
        this.bookmarks.addAll(bookmarks);

        notifyDataSetChanged();
    }

    public void setListener(OnBookmarkSelectedListener listener) {
        this.listener = listener;
    }

    public List<SearchItem> getSelectedBookmarks() {
        return selectedBookmarks;
    }

    public interface OnBookmarkSelectedListener {
        void onBookmarkSelected(app.browser.model.SearchItem searchItem);
    }

    /**
     * A static accessor that BookmarkClickListener uses to reach the adapter's listener.
     */
    public static OnBookmarkSelectedListener getListener(BookmarkAdapter adapter) {
        return adapter.listener;
    }
}
