/*
 * Moves both ends of the arc together. Each frame sets the start angle to the animated value and
 * the end angle to from minus start plus to.
 */
package app.widget.progress.anim;

import android.animation.ValueAnimator;

import com.module.clean.widget.cpv.CircularProgressView;

public class CombinedUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final CircularProgressView cpv;
    public final float from;
    public final float to;

    public CombinedUpdateListener(CircularProgressView cpv,
                           float from,
                           float to) {
        this.cpv = cpv;
        this.from = from;
        this.to = to;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float p1 = (float) animation.getAnimatedValue();
        CircularProgressView.setStartAngle(cpv, p1);
        // The sum of start and end stays at from plus to. Example: from 0, to 90 and start 30 give
        // an end of 60. Start 60 gives an end of 30.
        float p2 = from - CircularProgressView.getStartAngle(cpv) + to;
        CircularProgressView.setEndAngle(cpv, p2);
        // Requests a redraw after both angles are set, so no frame shows only one of them changed.
        cpv.invalidate();
    }
}
