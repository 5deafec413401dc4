/*
 * Runs one batch of queued change animations, making one animateChangeImpl call per ChangeInfo. It
 * then empties the batch and drops it from the animator's pending change batches.
 */
package app.scan.animation;

import java.util.ArrayList;

public class PendingChangesRunner implements Runnable {
    public final CustomItemAnimator animator;
    public final ArrayList pending;

    public PendingChangesRunner(CustomItemAnimator animator,ArrayList pending) {
        this.animator = animator;
        this.pending = pending;
    }

    @Override
    public void run() {
        // Every element must be a ChangeInfo, or the loop throws ClassCastException.
        for (CustomItemAnimator.ChangeInfo changeInfo : (ArrayList<CustomItemAnimator.ChangeInfo>)pending) {
            CustomItemAnimator.animateChangeImpl(animator, changeInfo);
        }
        pending.clear();
        CustomItemAnimator.getPendingChanges(animator).remove(pending);
    }
}
