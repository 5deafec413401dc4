/*
 * Second half of a card flip: when the hiding view's animation ends, this hides that view, starts
 * the animator that turns the other view in, and makes that view visible.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public final class FlipAnimationListener extends AnimatorListenerAdapter {
    public final View hideView;
    public final ObjectAnimator animator;
    public final View showView;

    public FlipAnimationListener(View hideView, ObjectAnimator animator, View showView) {
        this.hideView = hideView;
        this.animator = animator;
        this.showView = showView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        hideView.setVisibility(View.GONE);
        animator.start();
        showView.setVisibility(View.VISIBLE);
    }
}
