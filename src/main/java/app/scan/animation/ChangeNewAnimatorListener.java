/*
 * Listens to the animation of the new view holder in an item change. On start it reports the
 * change as starting. On end it detaches itself, puts the view back at full opacity and zero
 * offset, reports the change finished, removes the holder from the animator's running change list
 * and then calls dispatchFinishedWhenDone.
 */
package app.scan.animation;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class ChangeNewAnimatorListener extends CustomItemAnimator.AnimatorListenerBase {
    public final CustomItemAnimator.ChangeInfo changeInfo;
    public final ViewPropertyAnimatorCompat propertyAnimator;
    public final CustomItemAnimator animator;
    public final View view;

    public ChangeNewAnimatorListener(CustomItemAnimator animator, CustomItemAnimator.ChangeInfo changeInfo, ViewPropertyAnimatorCompat animation , View view) {
        super(null);
        this.animator = animator;
        this.changeInfo = changeInfo;
        this.propertyAnimator = animation;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(View view) {
        propertyAnimator.setListener(null);
        ViewCompat.setAlpha(this.view, 1.0f);
        ViewCompat.setTranslationX(this.view, 0.0f);
        ViewCompat.setTranslationY(this.view, 0.0f);
        // The false flag marks the new holder; the old-holder listener passes true for the same
        // calls.
        animator.dispatchChangeFinished(changeInfo.newHolder, false);
        CustomItemAnimator.getChangeAnimations(animator).remove(changeInfo.newHolder);
        CustomItemAnimator.dispatchFinishedWhenDone(animator);
    }

    @Override
    public void onAnimationStart(View view) {
        animator.dispatchChangeStarting(changeInfo.newHolder, false);
    }
}
