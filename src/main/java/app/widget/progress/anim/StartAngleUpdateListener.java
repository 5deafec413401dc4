/*
 * Per-frame listener that sets only the view's start angle to the animated value and requests a
 * redraw, leaving the end angle as it is.
 */
package app.widget.progress.anim;

import android.animation.ValueAnimator;

import com.module.clean.widget.cpv.CircularProgressView;

public class StartAngleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final CircularProgressView cpv;

    public StartAngleUpdateListener(CircularProgressView cpv) {
        this.cpv = cpv;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float p1 = (float) animation.getAnimatedValue();
        CircularProgressView.setStartAngle(cpv, p1);
        cpv.invalidate();
    }
}
