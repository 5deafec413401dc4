/*
 * Listens to a move animation of one view holder. It reports the move as starting and then
 * finished to the animator, and removes the holder from the animator's running move list when the
 * animation ends. The pixel deltas are kept only to decide which translations to undo on cancel.
 */
package app.scan.animation;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class MoveAnimatorListener extends CustomItemAnimator.AnimatorListenerBase {
    public final int deltaX;
    public final int deltaY;
    public final RecyclerView.ViewHolder holder;
    public final CustomItemAnimator animator;
    public final ViewPropertyAnimatorCompat propertyAnimator;

    public MoveAnimatorListener(CustomItemAnimator animator,RecyclerView.ViewHolder holder, int deltaX, int deltaY, ViewPropertyAnimatorCompat animation) {
        super(null);
        this.animator = animator;
        this.holder = holder;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.propertyAnimator = animation;
    }

    @Override
    public void onAnimationCancel(View view) {
        if (deltaX != 0) {
            ViewCompat.setTranslationX(view, 0.0f);
        }
        if (deltaY != 0) {
            ViewCompat.setTranslationY(view, 0.0f);
        }
    }

    @Override
    public void onAnimationEnd(View view) {
        propertyAnimator.setListener(null);
        animator.dispatchMoveFinished(holder);
        CustomItemAnimator.getMoveAnimations(animator).remove(holder);
        CustomItemAnimator.dispatchFinishedWhenDone(animator);
    }

    @Override
    public void onAnimationStart(View view) {
        animator.dispatchMoveStarting(holder);
    }
}
