/*
 * Draws each row of the "more" list from a MenuItem2: its title, its icon resource and a bottom
 * divider. The one delegate accepts every item, so all rows share the item_more layout.
 */
package app.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.menu.MenuItem2;
import com.security.boost.clean.antivirus.free.R;
import d.t.c.recycler.holder.RecyclerViewHolder;
import d.t.c.recycler.listener.ItemViewDelegate;

/**
 * 更多 中的 item 渲染
 */
public class MoreItemDelegate implements ItemViewDelegate<MenuItem2> {

    /**
     * Number of rows, fixed when the delegate is built. It decides which position counts as the
     * last row.
     */
    public int itemCount;

    public MoreItemDelegate(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public boolean isForViewType(MenuItem2 item, int position) {
        // Always true, so this delegate draws every row whatever its position.
        return true;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_more;
    }

    /**
     * With itemCount 4, positions 0 to 2 show the divider and position 3 hides it. INVISIBLE keeps
     * the row height the same for every row.
     */
    @Override
    public void convert(RecyclerViewHolder holder, MenuItem2 item, int position) {
        ((TextView) holder.getView(R.id.more_title)).setText(item.getTitle());
        ((ImageView) holder.getView(R.id.more_icon)).setImageResource(item.getIcon());
        // The divider is hidden under the last item
        holder.getView(R.id.more_bottom).setVisibility(position < itemCount - 1 ? View.VISIBLE : View
                .INVISIBLE);
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }

}
