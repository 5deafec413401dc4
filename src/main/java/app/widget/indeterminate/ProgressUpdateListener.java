/*
 * Per-frame listener added by start. It copies the animated value into the controller and then
 * passes it to the ProgressListener.
 */
package app.widget.indeterminate;

import android.animation.ValueAnimator;

public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final IndeterminateController controller;

	public ProgressUpdateListener(IndeterminateController controller) {
		this.controller = controller;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// With no listener the value is not stored either, so the controller's value stays at its
		// last setting.
		if (IndeterminateController.getListener(controller) != null) {
			float v = ((Float) animation.getAnimatedValue()).floatValue();
			IndeterminateController.setValue(controller, v);
			IndeterminateController.getListener(controller).onProgress(IndeterminateController.getValue(controller));
		}
	}
}
