/*
 * Chains the sweep to the fade: when the sweep animator ends without being cancelled, the layout's
 * fade animator starts.
 */
package app.module.notify.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.module.notifymodule.utilsother.NotifyLayout;

/**
 * Once the four notifications are swept away (not cancelled), the fifth fades in.
 */
public class DismissAnimatorListener extends AnimatorListenerAdapter {
    private final NotifyLayout layout;
    private boolean cancelled;

    public DismissAnimatorListener(NotifyLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancel also ends the animator, so the cancelled flag is what keeps the fade from
        // starting then; removing itself keeps it from firing again.
        animation.removeListener(this);
        if (!cancelled) NotifyLayout.getFadeAnimator(layout).start();
    }
}
