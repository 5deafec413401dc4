/*
 * Per-frame listener that sets the view's progress to the animated value and invalidates, so the
 * sweep is redrawn on every frame.
 */
package app.widget.progress.anim;

import android.animation.ValueAnimator;

import com.module.clean.widget.cpv.CircularProgressView;

public class SweepUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressView cpv;

    public SweepUpdateListener(CircularProgressView cpv) {
        this.cpv = cpv;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float p = (float) animation.getAnimatedValue();
        CircularProgressView.setProgress(cpv, p);
        cpv.invalidate();
    }
}
