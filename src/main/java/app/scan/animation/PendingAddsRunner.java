/*
 * Runs one batch of queued add animations, then empties the batch and removes it from the
 * animator's list of pending add batches.
 */
package app.scan.animation;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PendingAddsRunner implements Runnable {
    public final CustomItemAnimator animator;
    public final ArrayList pending;

    public PendingAddsRunner(CustomItemAnimator animator, ArrayList pending) {
        this.animator = animator;
        this.pending = pending;
    }

    @Override
    public void run() {
        for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>)pending) {
            CustomItemAnimator.animateAddImpl(animator, holder);
        }
        // The batch is cleared after the loop so that each queued holder is animated first.
        pending.clear();
        CustomItemAnimator.getPendingAdds(animator).remove(pending);
    }
}
