package d.t.c.recycler.delegate;

import android.util.SparseArray;

import d.t.c.recycler.holder.RecyclerViewHolder;
import d.t.c.recycler.listener.ItemViewDelegate;

/**
 * Item 条目代理管理器
 * @param <T> 数据类型
 */
public class DelegateManager<T> {
    /**
     * 存储所有条目代理
     */
    public SparseArray<ItemViewDelegate<T>> delegates;

    /**
     * 构造方法
     */
    public DelegateManager() {
        delegates = new SparseArray<>();
    }

    /**
     * 添加一个条目代理
     *
     * @param delegate 条目代理
     */
    public void addDelegate(ItemViewDelegate<T> delegate) {
        // 空代理不添加
        if (delegate == null) {
            return;
        }

        // The key is the count before adding, so delegates get types 0, 1, 2 in add order. Keys
        // stay dense because none are removed.
        int viewType = delegates.size();
        delegates.put(viewType, delegate);
    }

    /**
     * 获取条目代理数量
     *
     * @return int 条目代理数量
     */
    public int getDelegatesCount() {
        return delegates.size();
    }

    /**
     * 根据索引返回 viewType
     *
     * @param item 数据
     * @param position 索引
     * @return item viewType
     */
    public int getItemViewType(T item, int position) {
        int delegateSize = delegates.size();
        // Scans from last to first, so when several delegates match, the one added most recently
        // supplies the type.
        for (int i = delegateSize - 1; i >= 0; i--) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        // Every item must match some delegate, or this exception reaches RecyclerView.
        throw new IllegalArgumentException("位置:" + position + "没有该类型");
    }

    /**
     * 根据 viewType 获取代理
     *
     * @param viewType viewType
     * @return 代理
     */
    public ItemViewDelegate<T> getDelegate(int viewType) {
        return delegates.get(viewType);
    }

    /**
     * 执行接下来的操作
     *
     * @param holder   ViewHolder
     * @param t        数据
     * @param position 索引位置
     */
    public void convert(RecyclerViewHolder holder, T t, int position) {
        int delegateSize = delegates.size();
        // Scans from last to first, the same order as getItemViewType, so layout and binding use
        // the same delegate.
        for (int i = delegateSize - 1; i >= 0; i--) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(t, position)) {
                delegate.convert(holder, t, position);

                return;
            }
        }
        throw new IllegalArgumentException("位置:" + position + "没有绑定数据的类型");
    }
}
