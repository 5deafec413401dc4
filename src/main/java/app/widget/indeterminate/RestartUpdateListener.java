/*
 * Per-frame listener for animateTo's 10-second animation. It mirrors ProgressUpdateListener: it
 * stores the animated value and then notifies the ProgressListener.
 */
package app.widget.indeterminate;

import android.animation.ValueAnimator;

public class RestartUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final IndeterminateController controller;

    public RestartUpdateListener(IndeterminateController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Without a listener the frame is skipped entirely, leaving the controller value
        // unchanged.
        if (IndeterminateController.getListener(controller) != null) {
            float v = (float) animation.getAnimatedValue();
            IndeterminateController.setValue(controller, v);
            IndeterminateController.getListener(controller).onProgress(IndeterminateController.getValue(controller));
        }
    }
}
