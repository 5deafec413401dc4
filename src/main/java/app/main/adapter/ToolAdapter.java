/*
 * Builds the tools list from MenuItem2 entries using a single tool-row delegate.
 */
package app.main.adapter;

import app.model.menu.MenuItem2;
import d.t.c.recycler.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * 工具 适配器
 */
public class ToolAdapter extends BaseRecyclerAdapter<MenuItem2> {
    public ToolAdapter(ArrayList<MenuItem2> itemList) {
        super(itemList);
        addItemDelegate(new ToolItemDelegate());
    }
}
