/*
 * Linear layout manager that blocks vertical scrolling while the fragment's clean animation runs,
 * so rows stay still as they slide out.
 */
package notify.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class GuardedLayoutManager extends LinearLayoutManager {

    private final NotifyFragment fragment;

    public GuardedLayoutManager(NotifyFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return !NotifyFragment.isCleaning(fragment);
    }

}
