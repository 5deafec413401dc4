/*
 * Builds the animators for this sequence without starting them. Callers start them, and cancel
 * stops a set that may be null.
 */
package app.module.notify.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.ImageView;

/**
 * The permission screen's animation: four notifications swept up, then a fifth fading in.
 */
public class AnimationUtils {

    public static void cancel(AnimatorSet set) {
        if (set != null) set.cancel();
    }

    public static AnimatorSet createPlayAnimator(ImageView one, ImageView two, ImageView three, ImageView four, float distance) {
        AnimatorSet set = new AnimatorSet();
        ImageView[] views = {one, two, three, four};
        Animator[] sweeps = new Animator[views.length];
        for (int i = 0; i < views.length; i++) {
            // Each image rises by distance while fading to fully transparent over 300 ms.
            sweeps[i] = ObjectAnimator.ofPropertyValuesHolder(views[i],
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -distance),
                    PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)).setDuration(300);
            // Starts are 150 ms apart, so the sweeps begin at 0, 150, 300 and 450 ms, and the set
            // ends at 750 ms.
            sweeps[i].setStartDelay(150L * i);
        }
        set.playTogether(sweeps);
        return set;
    }

    /**
     * The delay counts from start(); values go straight to translationY and alpha, so fromAlpha 0
     * and toAlpha 1 fade a view in.
     */
    public static ObjectAnimator createFadeAnimator(View view, long duration, long delay, float fromY, float toY,
                                                    float fromAlpha, float toAlpha) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, fromY, toY),
                PropertyValuesHolder.ofFloat(View.ALPHA, fromAlpha, toAlpha));
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        return animator;
    }
}
