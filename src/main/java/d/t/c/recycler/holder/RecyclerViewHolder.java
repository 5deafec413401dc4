package d.t.c.recycler.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView条目ViewHolder
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Caches views by id, so findViewById runs once for each id that is found.
     */
    public SparseArray<View> views = new SparseArray<>();

    public View rootView;

    public RecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
        rootView = itemView;
    }

    /**
     * 构建
     *
     * @param context 上下文
     * @param parent  父容器
     * @param layoutId 条目布局id
     * @return RecyclerViewHolder
     */
    public static RecyclerViewHolder create(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView attaches the view itself; parent is passed
        // only to supply layout params.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new RecyclerViewHolder(itemView);
    }

    /**
     * 条目的父布局
     *
     * @return RootView
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * 泛型获取 view，不需要再强转类型。
     *
     * @param viewId viewId
     * @param <V>    View子类
     * @return V extends View
     */
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        // A missing id yields null, which is stored. A later get also reads null, so the lookup is
        // repeated on every call.
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: a wrong V fails with ClassCastException at the caller's assignment, not
        // here.
        return (V) view;
    }

}
