/*
 * Replays one batch of queued moves, passing each MoveInfo's holder and its from and to
 * coordinates to animateMoveImpl. It then empties the batch and removes it from the animator's
 * list of pending move batches.
 */
package app.scan.animation;

import java.util.ArrayList;

public class PendingMovesRunner implements Runnable {
    public final CustomItemAnimator animator;
    public final ArrayList pending;

    public PendingMovesRunner(CustomItemAnimator animator, ArrayList pending) {
        this.animator = animator;
        this.pending = pending;
    }

    @Override
    public void run() {
        for (CustomItemAnimator.MoveInfo moveInfo : (ArrayList<CustomItemAnimator.MoveInfo>)pending) {
            CustomItemAnimator.animateMoveImpl(animator, moveInfo.holder, moveInfo.fromX, moveInfo.fromY, moveInfo.toX, moveInfo.toY);
        }
        pending.clear();
        CustomItemAnimator.getPendingMoves(animator).remove(pending);
    }
}
