/*
 * Abstract animator update listener that adds a getValue accessor. Subclasses supply
 * onAnimationUpdate.
 */
package app.widget.indeterminate;

import android.animation.ValueAnimator;

public abstract class AnimatedValueHolder implements ValueAnimator.AnimatorUpdateListener {

    public float getValue() {
        throw null;
    }

   
}
