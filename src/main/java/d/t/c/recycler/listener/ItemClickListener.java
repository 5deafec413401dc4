package d.t.c.recycler.listener;

import android.view.View;

import d.t.c.recycler.holder.RecyclerViewHolder;

/**
 * Item条目点击
 */
public interface ItemClickListener {
    /**
     * 点击
     *
     * @param view       view
     * @param viewHolder ViewHolder
     * @param position   位置
     */
    void onItemClick(View view, RecyclerViewHolder viewHolder, int position);

    /**
     * 长按点击
     *
     * @param view       view
     * @param viewHolder ViewHolder
     * @param position   位置
     * @return boolean
     */
    boolean onItemLongClick(View view, RecyclerViewHolder viewHolder, int position);
}
