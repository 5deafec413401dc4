/*
 * One delayed step of the clean animation. It begins a transition on the fragment's RecyclerView
 * and then hides one row, so the change to GONE plays through the given set, which is a start-side
 * slide. A null holder still begins the transition but hides nothing.
 */
package notify.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

public class TransitionRunnable implements Runnable {
    private final NotifyFragment fragment;

    private final TransitionSet transitionSet;

    private final RecyclerView.ViewHolder holder;

    public TransitionRunnable(NotifyFragment fragment, TransitionSet transitionSet,
                              RecyclerView.ViewHolder holder) {
        this.fragment = fragment;
        this.transitionSet = transitionSet;
        this.holder = holder;
    }

    @Override
    public void run() {
        TransitionManager.beginDelayedTransition(NotifyFragment.getRecyclerView(fragment), transitionSet);
        if (holder != null) {
            holder.itemView.setVisibility(View.GONE);
        }
    }
}
