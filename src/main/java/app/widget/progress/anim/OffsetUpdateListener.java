/*
 * Per-frame listener that writes the animated value into the view's progress field, not its
 * offset, and then requests a redraw.
 */
package app.widget.progress.anim;

import android.animation.ValueAnimator;

import com.module.clean.widget.cpv.CircularProgressView;

public class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final CircularProgressView cpv;

    public OffsetUpdateListener(CircularProgressView cpv) {
        this.cpv = cpv;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float offset = (float) animation.getAnimatedValue();
        CircularProgressView.setProgress(cpv, offset);
        cpv.invalidate();
    }
}
