/*
 * Static helpers for the check screen's view animations. They return animators unstarted, so the
 * caller starts them and later ends them through release.
 */
package wifi.safe.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Animations of the WiFi check screen.
 */
public class AnimationUtils {

    /** An endless pulse of the view's alpha, repeating in the given mode (ValueAnimator.REVERSE = 2). */
    public static ObjectAnimator createAnimator(View view, int repeatMode) {
        // Fades alpha from 1 to 0.3 over 600 ms and repeats forever, so it runs until it is
        // cancelled.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.3f);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(repeatMode);
        return animator;
    }

    public static Animator translateY(View view, float from, float to, long duration) {
        return ObjectAnimator.ofFloat(view, "translationY", from, to).setDuration(duration);
    }

    /** Hides the first view and shows the second in its place. */
    public static void switchViews(View hide, View show) {
        hide.setVisibility(View.GONE);
        show.setVisibility(View.VISIBLE);
    }

    /**
     * Listeners are removed before cancel, because cancel would otherwise fire their cancel and
     * end callbacks. A null animator is ignored.
     */
    public static void release(Animator animator) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }
}
