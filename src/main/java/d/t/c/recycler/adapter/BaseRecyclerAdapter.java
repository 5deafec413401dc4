/*
 * Generic RecyclerView adapter that hands layout choice and binding for each item to delegates
 * held in a DelegateManager. getItemViewType asks the manager which delegate claims an item.
 * onCreateViewHolder inflates that delegate's layout and attaches click handlers if the delegate
 * allows clicks, and onBindViewHolder passes the item back to the manager to bind. Delegates must
 * be added before the list is shown, since each view type is a delegate's registration index.
 */
package d.t.c.recycler.adapter;

import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import d.t.c.recycler.delegate.DelegateManager;
import d.t.c.recycler.holder.RecyclerViewHolder;
import d.t.c.recycler.listener.ItemClickListener;
import d.t.c.recycler.listener.ItemViewDelegate;

import java.util.ArrayList;

/**
 * RecyclerView 适配器基类
 * @param <T> 数据类型
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * 数据
     */
    public ArrayList<T> items;
    /**
     * 条目点击
     */
    public ItemClickListener clickListener;
    /**
     * 代理管理器
     */
    public DelegateManager<T> delegateManager;
    /**
     * 记录上次点击时间
     */
    public SparseArray<Long> lastClickTimes;

    /**
     * 构造方法
     *
     * @param items 数据
     */
    public BaseRecyclerAdapter(ArrayList<T> items) {
        // The caller's list is kept by reference, so changes to it appear after the matching
        // notify call.
        this.items = items;
        this.delegateManager = new DelegateManager<>();
        this.lastClickTimes = new SparseArray<>();
    }

    /**
     * 添加条目代理
     *
     * @param delegate 代理
     */
    public void addItemDelegate(ItemViewDelegate<T> delegate) {
        this.delegateManager.addDelegate(delegate);
    }

    /**
     * 获取数量
     *
     * @return 返回数量
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 根据索引返回条目类型
     *
     * @param position 索引
     * @return int
     */
    @Override
    public int getItemViewType(int position) {
        // 判断是否有添加代理
        if (delegateManager.getDelegatesCount() > 0) {
            // 已添加代理
            return delegateManager.getItemViewType(items.get(position), position);
        }
        return super.getItemViewType(position);
    }

    /**
     * 设置条目点击
     *
     * @param clickListener 点击回调
     */
    public void setItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 创建ViewHolder
     *
     * @param parent   父容器
     * @param viewType view类型
     * @return RecyclerViewHolder
     */
    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewDelegate<T> delegate = delegateManager.getDelegate(viewType);
        int layoutId = delegate.getItemViewLayoutId();
        RecyclerViewHolder holder = RecyclerViewHolder.create(parent.getContext(), parent, layoutId);
        // 是否允许设置点击
        if (delegate.isClickEnabled()) {
            // Listeners are set once per holder at creation and read the current adapter position
            // on each event, so recycled holders still report the right item.
            setClickListeners(holder);
        }
        return holder;
    }

    /**
     * 绑定数据
     *
     * @param holder   ViewHolder
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        delegateManager.convert(holder, items.get(position), position);
    }

    /**
     * 设置点击
     *
     * @param holder ViewHolder
     */
    public final void setClickListeners(RecyclerViewHolder holder) {
        holder.getRootView().setOnClickListener(v -> {
            if (clickListener != null) {
                int position = holder.getAdapterPosition();
                // 点击阻塞，防止误点
                long diff = System.currentTimeMillis() - lastClickTimes.get(position, 0L);
                if (diff < 500L) {
                    Log.e("Acme >>> ", "点击阻塞，防止误点: " + diff);
                    return;
                }
                // The time is saved only for clicks that pass, so a stream of rapid taps still
                // lets one through every 500 ms.
                lastClickTimes.put(position, System.currentTimeMillis());

                clickListener.onItemClick(v, holder, position);
            }
        });
        holder.getRootView().setOnLongClickListener(v -> {
            if (clickListener != null) {
                int position = holder.getAdapterPosition();
                clickListener.onItemLongClick(v, holder, position);
            }
            // The listener's boolean result is ignored; returning false leaves the long press
            // unconsumed.
            return false;
        });
    }

}
