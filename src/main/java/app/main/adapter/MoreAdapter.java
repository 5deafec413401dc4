/*
 * Builds the "more" list with one delegate, passing in the number of items it had when it was
 * built.
 */
package app.main.adapter;

import app.model.menu.MenuItem2;
import d.t.c.recycler.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * 更多 适配器
 */
public class MoreAdapter extends BaseRecyclerAdapter<MenuItem2> {
    public MoreAdapter(ArrayList<MenuItem2> itemList) {
        super(itemList);
        // The count is read once here, after super has taken the list.
        addItemDelegate(new MoreItemDelegate(getItemCount()));
    }
}
