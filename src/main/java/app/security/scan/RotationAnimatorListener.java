/*
 * Listener on the ring's animator that restarts it from onAnimationEnd, with the flag set in
 * onAnimationCancel telling a natural end from a cancel.
 */
package app.security.scan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Keeps the scan ring turning: each 7.5 s run that ends on its own starts again while the scan
 * page is attached. A cancelled run (the page going away) stays stopped.
 */
public class RotationAnimatorListener extends AnimatorListenerAdapter {
    public final VirusScanFragment fragment;
    public boolean cancelled;

    public RotationAnimatorListener(VirusScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android calls onAnimationEnd right after a cancel, so this flag is what blocks the
        // restart; it is never reset.
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled && fragment.isAdded()) {
            animation.start();
        }
    }
}
