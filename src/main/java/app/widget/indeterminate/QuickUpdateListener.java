/*
 * Per-frame listener for animateToQuickly's 100 ms animation. It stores each animated value in the
 * controller and passes it on.
 */
package app.widget.indeterminate;

import android.animation.ValueAnimator;

public class QuickUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final IndeterminateController controller;

    public QuickUpdateListener(IndeterminateController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float v = (float) animation.getAnimatedValue();
        IndeterminateController.setValue(controller, v);
        // getValue reads back the value just stored, so the listener receives exactly this frame's
        // value.
        IndeterminateController.getListener(controller).onProgress(IndeterminateController.getValue(controller));
    }
}
