/*
 * Linear layout manager for the nested message list that never scrolls vertically, so the inner
 * list stays fixed inside its outer row.
 */
package notify.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NonScrollLayoutManager extends LinearLayoutManager {
    private final NotifyAdapter.AppViewHolder owner;

    public NonScrollLayoutManager(NotifyAdapter.AppViewHolder owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
