/*
 * Builds view animations: an endlessly repeating fade for blinking, an endlessly repeating
 * rotation, and a two-step flip about the Y axis between two views.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class ViewAnimations {
    public static AlphaAnimation createBlinkAnimation(View view) {
        // Fades from opaque to transparent in 700 ms and back, forever, since REVERSE plays every
        // other repeat backwards.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(700);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        return alphaAnimation;
    }

    public static ObjectAnimator createRotationAnimator(View view, float fromDegree, float toDegree, int durationMillis) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", fromDegree, toDegree);
        animator.setDuration(durationMillis);
        animator.setRepeatCount(Animation.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        return animator;
    }

    public static void flipViews(View hideView, View showView) {
        // hideView turns from 0 to 90 degrees in 500 ms; when that ends, FlipAnimationListener
        // swaps visibility and turns showView from -90 to 0 degrees, so the whole flip takes about
        // one second and is edge-on halfway through.
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(showView, "rotationY", -90f, 0f);
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(hideView, "rotationY", 0f, 90f);
        hideAnimator.setDuration(500);
        showAnimator.setDuration(500);
        hideAnimator.addListener(new FlipAnimationListener(hideView, showAnimator, showView));
        hideAnimator.start();
    }
}
