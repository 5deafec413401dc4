/*
 * Draws every row of the tools list from a MenuItem2 into the item_tool layout. It sets the row's
 * title text and its icon from the item's drawable resource id. There is no divider logic, and
 * each row can be clicked.
 */
package app.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.model.menu.MenuItem2;
import com.security.boost.clean.antivirus.free.R;
import d.t.c.recycler.holder.RecyclerViewHolder;
import d.t.c.recycler.listener.ItemViewDelegate;

/**
 * 工具 中的 item 渲染
 */
public class ToolItemDelegate implements ItemViewDelegate<MenuItem2> {

    @Override
    public boolean isForViewType(MenuItem2 item, int position) {
        // Always true, so this is the only view type in the tools list.
        return true;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_tool;
    }

    /**
     * getIcon must return a drawable resource id, because it goes straight to setImageResource.
     */
    @Override
    public void convert(RecyclerViewHolder holder, MenuItem2 item, int position) {
        ((TextView) holder.getView(R.id.tool_title)).setText(item.getTitle());
        ((ImageView) holder.getView(R.id.tool_icon)).setImageResource(item.getIcon());
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }

}
