/*
 * Wraps another adapter. Once an empty view is set and the wrapped adapter has no rows, it reports
 * one row of a special type whose holder is the empty view itself; otherwise every call goes
 * through to the wrapped adapter. The empty state is worked out again on each call, so it follows
 * the wrapped adapter's count.
 */
package app.module.notify.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the wrapped adapter's rows, or one empty-view row while it has none.
 */
public class EmptyViewAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This type must differ from every view type the wrapped adapter uses.
     */
    private static final int TYPE_EMPTY = Integer.MIN_VALUE;
    private final T inner;
    private View emptyView;

    public EmptyViewAdapter(T inner) {
        this.inner = inner;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    private boolean isEmpty() {
        return emptyView != null && inner.getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        return isEmpty() ? 1 : inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isEmpty() ? TYPE_EMPTY : inner.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!isEmpty()) inner.onBindViewHolder(holder, position);
    }
}
