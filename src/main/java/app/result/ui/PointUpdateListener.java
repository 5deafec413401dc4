/*
 * Moves the fragment's center image on each animation frame so that the image's center sits on the
 * animated PointF.
 */
package app.result.ui;

import android.animation.ValueAnimator;
import android.graphics.PointF;

public class PointUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ResultFragment fragment;

    public PointUpdateListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        PointF endPoint = (PointF) animation.getAnimatedValue();
        // Subtracting half the width turns the center point into a left edge: point x 300 with
        // width 200 gives setX(200).
        ResultFragment.getCenterImage(fragment).setX(endPoint.x - ResultFragment.getCenterImage(fragment).getWidth() / 2);
        ResultFragment.getCenterImage(fragment).setY(endPoint.y - ResultFragment.getCenterImage(fragment).getHeight() / 2);
    }
}
