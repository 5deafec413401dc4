/*
 * Queues RecyclerView's animate requests in the pending lists and starts them from
 * runPendingAnimations in phases: removals at once, moves and changes after the remove duration,
 * and additions after both. Each delayed batch is also kept in movesList, changesList or
 * additionsList, so endAnimation can still end a holder before its runner starts. Holders whose
 * view animation is under way are tracked in the four animation lists. isRunning reads every list,
 * and dispatchAnimationsFinished fires only once all of them are empty.
 */
package app.scan.animation;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.virus.animation.callback.ItemAnimatorCallback;
import app.virus.animation.util.ViewAnimationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator of the scan result lists: a removed row fades out sliding to the left, an added
 * row fades in, and the rows below move into place once the removals are done. Pending batches
 * run through PendingMovesRunner, PendingChangesRunner and PendingAddsRunner.
 */
public class CustomItemAnimator extends SimpleItemAnimator implements ItemAnimatorCallback {
    /**
     * Filled by the animate calls between frames and emptied by runPendingAnimations or
     * endAnimation.
     */
    public ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    public ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    public ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();

    /**
     * Batches handed to a delayed runner; endAnimation searches them so a holder can be ended
     * before its runner starts.
     */
    public ArrayList<ArrayList<RecyclerView.ViewHolder>> additionsList = new ArrayList<>();
    public ArrayList<ArrayList<MoveInfo>> movesList = new ArrayList<>();
    public ArrayList<ArrayList<ChangeInfo>> changesList = new ArrayList<>();

    /**
     * Holders with a running view animation; dispatchAddFinished and dispatchRemoveFinished take
     * holders out of the add and remove lists.
     */
    public ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();

    public static class MoveInfo {
        public RecyclerView.ViewHolder holder;
        /**
         * Positions as passed on by animateMove, with fromX and fromY already including any
         * translation the view had.
         */
        public int fromX, fromY, toX, toY;

        MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    public static class ChangeInfo {
        /**
         * Either holder is set to null once its side has been ended, and the change is dropped
         * when both are null.
         */
        public RecyclerView.ViewHolder oldHolder, newHolder;
        public int fromX, fromY, toX, toY;

        ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /**
     * Listener with empty callbacks; subclasses override what they need. The argument is not
     * used (callers pass null).
     */
    public static class AnimatorListenerBase implements ViewPropertyAnimatorListener {
        public AnimatorListenerBase(Object unused) {
        }

        @Override
        public void onAnimationStart(View view) {
        }

        @Override
        public void onAnimationEnd(View view) {
        }

        @Override
        public void onAnimationCancel(View view) {
        }
    }

    /** Add and remove animations report back through the ItemAnimatorCallback methods. */
    class AddRemoveListener extends AnimatorListenerBase {
        final RecyclerView.ViewHolder holder;
        /**
         * Decides whether start and end are reported as an add or as a remove.
         */
        final boolean add;

        AddRemoveListener(RecyclerView.ViewHolder holder, boolean add) {
            super(null);
            this.holder = holder;
            this.add = add;
        }

        @Override
        public void onAnimationStart(View view) {
            if (add) {
                dispatchAddStarting(holder);
            } else {
                dispatchRemoveStarting(holder);
            }
        }

        @Override
        public void onAnimationCancel(View view) {
            ViewAnimationUtils.resetViewProperties(view);
        }

        @Override
        public void onAnimationEnd(View view) {
            if (add) {
                dispatchAddFinished(holder, this);
            } else {
                dispatchRemoveFinished(holder, this);
            }
        }
    }

    @Override
    public void runPendingAnimations() {
        boolean removals = !pendingRemovals.isEmpty();
        boolean moves = !pendingMoves.isEmpty();
        boolean changes = !pendingChanges.isEmpty();
        boolean additions = !pendingAdditions.isEmpty();
        // Nothing is queued, so there is nothing to start or report.
        if (!removals && !moves && !changes && !additions) {
            return;
        }
        // Removals start at once; every later phase waits for them.
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            animateRemoveImpl(holder);
        }
        pendingRemovals.clear();
        if (moves) {
            // Copies the batch so the pending list can be reused for the next frame while the
            // runner holds its own.
            ArrayList<MoveInfo> batch = new ArrayList<>(pendingMoves);
            movesList.add(batch);
            pendingMoves.clear();
            // Moves wait the remove duration only when something is being removed, so rows slide
            // into space that has already been emptied. Any view of the batch serves to post the
            // runner.
            runAfter(batch.get(0).holder.itemView, new PendingMovesRunner(this, batch), removals ? getRemoveDuration() : 0);
        }
        if (changes) {
            ArrayList<ChangeInfo> batch = new ArrayList<>(pendingChanges);
            changesList.add(batch);
            pendingChanges.clear();
            // Changes use the same delay as moves, so both phases start together.
            runAfter(batch.get(0).oldHolder.itemView, new PendingChangesRunner(this, batch), removals ? getRemoveDuration() : 0);
        }
        if (additions) {
            ArrayList<RecyclerView.ViewHolder> batch = new ArrayList<>(pendingAdditions);
            additionsList.add(batch);
            pendingAdditions.clear();
            // Additions wait for removals plus the longer of moves and changes: a remove of 120 ms
            // and a move of 250 ms give 370 ms. With only additions queued, the delay is 0.
            long delay = removals || moves || changes
                    ? (removals ? getRemoveDuration() : 0) + Math.max(moves ? getMoveDuration() : 0, changes ? getChangeDuration() : 0)
                    : 0;
            runAfter(batch.get(0).itemView, new PendingAddsRunner(this, batch), delay);
        }
    }

    private static void runAfter(View view, Runnable runner, long delay) {
        // A zero delay runs the batch immediately within this call; otherwise the runner is posted
        // with the view's animation timing after the delay.
        if (delay == 0) {
            runner.run();
        } else {
            ViewCompat.postOnAnimationDelayed(view, runner, delay);
        }
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Ends any animation the holder already has, so the removal starts from a clean state.
        endAnimation(holder);
        pendingRemovals.add(holder);
        // Returning true tells RecyclerView that an animation is pending, so it will call
        // runPendingAnimations.
        return true;
    }

    public final void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        removeAnimations.add(holder);
        // Slides the view left by its full width while fading it to transparent.
        ViewCompat.animate(view).alpha(0f).translationX(-view.getWidth()).setDuration(getRemoveDuration())
                .setListener(new AddRemoveListener(holder, false)).start();
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        // Hidden now so the row stays invisible until its delayed fade-in starts.
        holder.itemView.setAlpha(0f);
        pendingAdditions.add(holder);
        return true;
    }

    public static void animateAddImpl(CustomItemAnimator animator, RecyclerView.ViewHolder holder) {
        animator.addAnimations.add(holder);
        ViewCompat.animate(holder.itemView).alpha(1f).setDuration(animator.getAddDuration())
                .setListener(animator.new AddRemoveListener(holder, true)).start();
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // Adds the current translation, so a move interrupted midway continues from where the view
        // is drawn.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            // Returning false means no animation; the move has already been reported finished.
            return false;
        }
        // For example, with fromY 0 and toY 100 the view is laid out at 100 but drawn at 0 with
        // translationY -100; the move then animates the translation back to 0.
        view.setTranslationX(-deltaX);
        view.setTranslationY(-deltaY);
        pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    public static void animateMoveImpl(CustomItemAnimator animator, RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView);
        // Only an axis that actually moves is animated, so an unchanged axis keeps its value.
        if (deltaX != 0) {
            animation.translationX(0f);
        }
        if (deltaY != 0) {
            animation.translationY(0f);
        }
        animator.moveAnimations.add(holder);
        animation.setDuration(animator.getMoveDuration())
                .setListener(new MoveAnimatorListener(animator, holder, deltaX, deltaY, animation)).start();
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        if (oldHolder == newHolder) {
            // The same holder on both sides means a plain rebind, which is handled as a move.
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        float translationX = oldHolder.itemView.getTranslationX();
        float translationY = oldHolder.itemView.getTranslationY();
        float alpha = oldHolder.itemView.getAlpha();
        // endAnimation can reset the old view, so its translation and alpha are saved before and
        // restored after, letting the crossfade start from how the view looks now.
        endAnimation(oldHolder);
        oldHolder.itemView.setTranslationX(translationX);
        oldHolder.itemView.setTranslationY(translationY);
        oldHolder.itemView.setAlpha(alpha);
        if (newHolder != null) {
            endAnimation(newHolder);
            // Places the new view where the old one is drawn: with fromX 0, toX 100 and an old
            // translation of 0, translationX becomes -100.
            newHolder.itemView.setTranslationX(-(int) (toX - fromX - translationX));
            newHolder.itemView.setTranslationY(-(int) (toY - fromY - translationY));
            // Starts transparent; animateChangeImpl fades it in while the old view fades out.
            newHolder.itemView.setAlpha(0f);
        }
        pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    public static void animateChangeImpl(CustomItemAnimator animator, ChangeInfo changeInfo) {
        if (changeInfo.oldHolder != null) {
            ViewPropertyAnimatorCompat oldAnimation = ViewCompat.animate(changeInfo.oldHolder.itemView)
                    .setDuration(animator.getChangeDuration());
            animator.changeAnimations.add(changeInfo.oldHolder);
            // The old view moves by the full layout delta toward the new position while fading
            // out.
            oldAnimation.translationX(changeInfo.toX - changeInfo.fromX);
            oldAnimation.translationY(changeInfo.toY - changeInfo.fromY);
            oldAnimation.alpha(0f).setListener(new ChangeOldAnimatorListener(animator, changeInfo, oldAnimation)).start();
        }
        if (changeInfo.newHolder != null) {
            View newView = changeInfo.newHolder.itemView;
            ViewPropertyAnimatorCompat newAnimation = ViewCompat.animate(newView);
            animator.changeAnimations.add(changeInfo.newHolder);
            // Brings the new view to its laid-out place at full opacity over the same duration.
            newAnimation.translationX(0f).translationY(0f).setDuration(animator.getChangeDuration()).alpha(1f)
                    .setListener(new ChangeNewAnimatorListener(animator, changeInfo, newAnimation, newView)).start();
        }
    }

    @Override
    public void dispatchAddFinished(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
        // Clears the listener so a later animation of this reused view does not call this listener
        // again.
        ViewCompat.animate(holder.itemView).setListener(null);
        ViewAnimationUtils.resetViewProperties(holder.itemView);
        // SimpleItemAnimator's report to RecyclerView; the holder then leaves addAnimations, and
        // the finish check runs last, after all the bookkeeping.
        dispatchAddFinished(holder);
        addAnimations.remove(holder);
        dispatchFinishedWhenDone();
    }

    @Override
    public void dispatchRemoveFinished(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
        ViewCompat.animate(holder.itemView).setListener(null);
        ViewAnimationUtils.resetViewProperties(holder.itemView);
        dispatchRemoveFinished(holder);
        removeAnimations.remove(holder);
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        // Stops whatever is running on the view before the holder is dropped from the lists.
        ViewCompat.animate(view).cancel();
        endMove(pendingMoves, holder);
        endChange(pendingChanges, holder);
        // A removal still pending never started, so it is reported finished right away; pending
        // additions below are handled the same way.
        if (pendingRemovals.remove(holder)) {
            ViewAnimationUtils.resetViewProperties(view);
            dispatchRemoveFinished(holder);
        }
        if (pendingAdditions.remove(holder)) {
            ViewAnimationUtils.resetViewProperties(view);
            dispatchAddFinished(holder);
        }
        // Batches already handed to runners are searched too, so a holder ended before its runner
        // starts is removed from that batch as well.
        for (ArrayList<MoveInfo> batch : movesList) {
            endMove(batch, holder);
        }
        for (ArrayList<ChangeInfo> batch : changesList) {
            endChange(batch, holder);
        }
        for (ArrayList<RecyclerView.ViewHolder> batch : additionsList) {
            if (batch.remove(holder)) {
                ViewAnimationUtils.resetViewProperties(view);
                dispatchAddFinished(holder);
            }
        }
        // Reports the whole animator finished if this holder was the last thing running.
        dispatchFinishedWhenDone();
    }

    /** Resets and reports finished each move of holder in moves, and removes it. */
    private void endMove(List<MoveInfo> moves, RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        // Runs backwards so that remove(i) does not shift entries not yet visited.
        for (int i = moves.size() - 1; i >= 0; i--) {
            if (moves.get(i).holder == holder) {
                view.setTranslationX(0f);
                view.setTranslationY(0f);
                dispatchMoveFinished(holder);
                moves.remove(i);
            }
        }
    }

    /** Resets and reports finished holder's side of each change in changes; a change with neither side left is removed. */
    private void endChange(List<ChangeInfo> changes, RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        for (int i = changes.size() - 1; i >= 0; i--) {
            ChangeInfo info = changes.get(i);
            if (info.oldHolder == holder || info.newHolder == holder) {
                ViewAnimationUtils.resetViewProperties(view);
                // The flag is true when holder is the old side of the change.
                dispatchChangeFinished(holder, info.oldHolder == holder);
                if (info.oldHolder == holder) {
                    info.oldHolder = null;
                } else {
                    info.newHolder = null;
                }
                if (info.oldHolder == null && info.newHolder == null) {
                    changes.remove(i);
                }
            }
        }
    }

    @Override
    public boolean isRunning() {
        // The batch lists count too, so the animator stays running until they are emptied.
        return !pendingAdditions.isEmpty() || !pendingChanges.isEmpty() || !pendingMoves.isEmpty()
                || !pendingRemovals.isEmpty() || !moveAnimations.isEmpty() || !removeAnimations.isEmpty()
                || !addAnimations.isEmpty() || !changeAnimations.isEmpty() || !movesList.isEmpty()
                || !additionsList.isEmpty() || !changesList.isEmpty();
    }

    /**
     * Calls dispatchAnimationsFinished only once nothing is queued, batched or running.
     */
    public void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimations() {
        // Each loop copies its list first, because endAnimation removes holders from the lists
        // being walked.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemovals)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdditions)) {
            endAnimation(holder);
        }
        for (MoveInfo info : new ArrayList<>(pendingMoves)) {
            endAnimation(info.holder);
        }
        for (ChangeInfo info : new ArrayList<>(pendingChanges)) {
            endChangeAnimation(info);
        }
        // Gathers every holder whose animation has already started, so all of them can be
        // cancelled together.
        List<RecyclerView.ViewHolder> running = new ArrayList<>(addAnimations);
        running.addAll(removeAnimations);
        running.addAll(moveAnimations);
        running.addAll(changeAnimations);
        for (RecyclerView.ViewHolder holder : running) {
            ViewCompat.animate(holder.itemView).cancel();
        }
        for (ArrayList<MoveInfo> batch : new ArrayList<>(movesList)) {
            for (MoveInfo info : new ArrayList<>(batch)) {
                endAnimation(info.holder);
            }
        }
        for (ArrayList<ChangeInfo> batch : new ArrayList<>(changesList)) {
            for (ChangeInfo info : new ArrayList<>(batch)) {
                endChangeAnimation(info);
            }
        }
        for (ArrayList<RecyclerView.ViewHolder> batch : new ArrayList<>(additionsList)) {
            for (RecyclerView.ViewHolder holder : new ArrayList<>(batch)) {
                endAnimation(holder);
            }
        }
        // Clears the batch lists so that isRunning can become false.
        movesList.clear();
        changesList.clear();
        additionsList.clear();
        dispatchFinishedWhenDone();
    }

    /** Ends the animation of each holder that the change still has, old and new. */
    private void endChangeAnimation(ChangeInfo info) {
        if (info.oldHolder != null) {
            endAnimation(info.oldHolder);
        }
        if (info.newHolder != null) {
            endAnimation(info.newHolder);
        }
    }

    // Static accessors used by the runners and listeners of this package.
    public static ArrayList<RecyclerView.ViewHolder> getChangeAnimations(CustomItemAnimator animator) {
        return animator.changeAnimations;
    }

    public static ArrayList<RecyclerView.ViewHolder> getMoveAnimations(CustomItemAnimator animator) {
        return animator.moveAnimations;
    }

    public static void dispatchFinishedWhenDone(CustomItemAnimator animator) {
        animator.dispatchFinishedWhenDone();
    }

    public static ArrayList<ArrayList<RecyclerView.ViewHolder>> getPendingAdds(CustomItemAnimator animator) {
        return animator.additionsList;
    }

    public static ArrayList<ArrayList<ChangeInfo>> getPendingChanges(CustomItemAnimator animator) {
        return animator.changesList;
    }

    public static ArrayList<ArrayList<MoveInfo>> getPendingMoves(CustomItemAnimator animator) {
        return animator.movesList;
    }
}
