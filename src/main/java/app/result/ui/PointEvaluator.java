/*
 * Linearly interpolates a PointF between start and end for ValueAnimator.ofObject, returning a new
 * object each frame. At fraction 0.5 from (0,0) to (100,40) it returns (50,20).
 */
package app.result.ui;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 自定义估值器
 */
public class PointEvaluator implements TypeEvaluator<PointF> {
    public final ResultFragment fragment;

    public PointEvaluator(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        float x = startValue.x + (endValue.x - startValue.x) * fraction;
        float y = startValue.y + fraction * (endValue.y - startValue.y);
        return new PointF(x, y);
    }
}
