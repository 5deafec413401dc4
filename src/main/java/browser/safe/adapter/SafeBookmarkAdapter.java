/*
 * Binds each SearchItem to one grid cell: the add tile shows "+", every other tile its title, and
 * the delete mark shows only for type 1 items in edit mode. Clicking the mark reports the row
 * position to the OnItemDeletedListener given at construction.
 */
package browser.safe.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.browsermodule.R;

import java.util.List;

import app.browser.model.SearchItem;
import app.browser.qury.OnItemDeletedListener;

/**
 * The browser home's grid: preset sites (type 0), the user's tiles (type 1) and the add tile
 * (type 2). In edit mode the user's tiles show a delete mark.
 */
public class SafeBookmarkAdapter extends BaseQuickAdapter<SearchItem, BaseViewHolder> {
    private boolean editMode;
    private final OnItemDeletedListener deletedListener;

    public SafeBookmarkAdapter(List<SearchItem> data, boolean editMode, OnItemDeletedListener listener) {
        super(R.layout.browser_safe_bookmark_item, data);
        this.editMode = editMode;
        this.deletedListener = listener;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Only changes the flag; cells show the new mode after they are rebound, for example once the
     * adapter is notified.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchItem item) {
        boolean add = item.getType() == 2;
        helper.setText(R.id.browser_safe_grid_title_tv, add ? "+" : item.getTitle());
        View delete = helper.getView(R.id.browser_safe_grid_delete_img);
        delete.setVisibility(editMode && item.getType() == 1 ? View.VISIBLE : View.GONE);
        // The position is read at click time, so it stays right after earlier rows are removed; it
        // can be -1 while this row is itself being removed.
        delete.setOnClickListener(v -> deletedListener.onItemDeleted(helper.getAdapterPosition()));
    }
}
