/*
 * Per-frame listener that writes the animated value into the view's offset. It makes no invalidate
 * call of its own, unlike the angle listeners.
 */
package app.widget.progress.anim;

import android.animation.ValueAnimator;

import com.module.clean.widget.cpv.CircularProgressView;

public class ResetUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final CircularProgressView cpv;

    public ResetUpdateListener(CircularProgressView cpv) {
        this.cpv = cpv;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float offset = (float) animation.getAnimatedValue();
        CircularProgressView.setOffset(cpv, offset);
    }
}
