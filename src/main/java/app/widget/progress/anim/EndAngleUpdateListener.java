/*
 * Per-frame listener that sets only the view's end angle to the animated value and requests a
 * redraw, leaving the start angle unchanged.
 */
package app.widget.progress.anim;

import android.animation.ValueAnimator;

import com.module.clean.widget.cpv.CircularProgressView;

public class EndAngleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final CircularProgressView cpv;

    public EndAngleUpdateListener(CircularProgressView cpv) {
        this.cpv = cpv;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float p1 = (float) animation.getAnimatedValue();
        CircularProgressView.setEndAngle(cpv, p1 );
        cpv.invalidate();
    }
}
