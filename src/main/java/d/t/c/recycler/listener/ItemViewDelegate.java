package d.t.c.recycler.listener;

import d.t.c.recycler.holder.RecyclerViewHolder;

/**
 * Item 条目代理接口
 * @param <T> 数据类型
 */
public interface ItemViewDelegate<T> {
    /**
     * 获取条目布局ID
     *
     * @return 布局ID
     */
    int getItemViewLayoutId();

    /**
     * 返回该类型是否对应该条目
     *
     * @param item     用来判断的Item对象
     * @param position 位置
     * @return boolean 是否对应
     */
    boolean isForViewType(T item, int position);

    /**
     * 根据数据执行接下来的操作
     *
     * @param holder   ViewHolder
     * @param t        数据
     * @param position 位置
     */
    void convert(RecyclerViewHolder holder, T t, int position);

    /**
     * 是否开启条目点击
     *
     * @return boolean
     */
    boolean isClickEnabled();
}
