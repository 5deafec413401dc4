/*
 * Listens to the animation of the old view holder in an item change. It mirrors the new-holder
 * listener but uses the old holder and the flag true, and it restores the view passed to the end
 * callback rather than a stored one.
 */
package app.scan.animation;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class ChangeOldAnimatorListener extends CustomItemAnimator.AnimatorListenerBase {
    public final CustomItemAnimator animator;
    public final CustomItemAnimator.ChangeInfo changeInfo;
    public final ViewPropertyAnimatorCompat propertyAnimator;

    public ChangeOldAnimatorListener(CustomItemAnimator animator,CustomItemAnimator.ChangeInfo changeInfo, ViewPropertyAnimatorCompat animation) {
        super(null);
        this.animator = animator;
        this.changeInfo = changeInfo;
        this.propertyAnimator = animation;
    }

    @Override
    public void onAnimationEnd(View view) {
        // Clearing the listener first keeps a later animation on the same view from calling this
        // one again.
        propertyAnimator.setListener(null);
        ViewCompat.setAlpha(view, 1.0f);
        ViewCompat.setTranslationX(view, 0.0f);
        ViewCompat.setTranslationY(view, 0.0f);
        animator.dispatchChangeFinished(changeInfo.oldHolder, true);
        CustomItemAnimator.getChangeAnimations(animator).remove(changeInfo.oldHolder);
        CustomItemAnimator.dispatchFinishedWhenDone(animator);
    }

    @Override
    public void onAnimationStart(View view) {
        animator.dispatchChangeStarting(changeInfo.oldHolder, true);
    }
}
