/*
 * End listener of the 100 ms animation from animateToQuickly. It clears running so a later start()
 * builds a new animator.
 */
package app.widget.indeterminate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class QuickEndListener extends AnimatorListenerAdapter {
    public final IndeterminateController controller;

    public QuickEndListener(IndeterminateController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // This also runs when the animation is cancelled or ended early, because onAnimationEnd
        // follows both.
        IndeterminateController.setRunning(controller,false);
    }
}
