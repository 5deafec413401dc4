/*
 * Per-frame listener that stores the animated value as the view's offset. Like
 * ResetUpdateListener, it leaves redrawing to other code.
 */
package app.widget.progress.anim;

import android.animation.ValueAnimator;

import com.module.clean.widget.cpv.CircularProgressView;

public class ShrinkUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final CircularProgressView cpv;

    public ShrinkUpdateListener(CircularProgressView cpv) {
        this.cpv = cpv;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        CircularProgressView.setOffset(cpv, progress);
    }
}
