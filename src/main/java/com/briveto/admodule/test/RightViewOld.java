/*
 * Draws a check-mark stroke that grows from its first point as progress rises. onSizeChanged
 * builds a three-point path scaled to the shorter side. It measures the path's length and prepares
 * a two-second animator over that range, with an update listener attached. onDraw cuts the first
 * progress units of the path and strokes them. progress is set through the static setProgress.
 * pathMeasure is only created on the first size change, so drawing depends on layout having run
 * first.
 */
package com.briveto.admodule.test;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.ads.view.RightViewAnimatorListener;

public class RightViewOld extends View {

    public ValueAnimator animator;
    public PathMeasure pathMeasure;
    public Paint paint;
    public Path path;
    public float progress;
    public int size, minSize;

    public RightViewOld(Context context) {
        this(context, null);
    }

    public RightViewOld(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightViewOld(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint(context);

    }

    /**
     * Round caps and a corner effect of 5 soften the line ends and the bend of the check, and the
     * STROKE style draws only the line.
     */
    public final void initPaint(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(15f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new CornerPathEffect(5));
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        setLayerType(LAYER_TYPE_SOFTWARE, paint);
        Path dst = new Path();
        // getSegment copies the distance range 0 to progress into a fresh path, starting with a
        // move to the first point. A progress of 0 yields an empty path.
        pathMeasure.getSegment(0, progress, dst, true);
        canvas.drawPath(dst, paint);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Points are fractions of the shorter side. For example, a 200x300 view gives size 200 and
        // points (56, 88.8), (90, 132) and (150, 68).
        size = Math.min(w, h);
        minSize = Math.min(w, h);

        Path temp = new Path();
        temp.moveTo((float) (size * 0.28), (float) (size * 0.444));
        temp.lineTo((float) (size * 0.45), (float) (size * 0.66));
        temp.lineTo((float) (size * 0.75), (float) (size * 0.34));

        path = new Path(temp);

        pathMeasure = new PathMeasure(path, false);

        // The animator's end value equals the full path length, so at the end the whole check is
        // drawn.
        animator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        animator.setDuration(2 * 1000);
        animator.addUpdateListener(new RightViewAnimatorListener(this));

    }


    /**
     * Stores the value on the view and returns it unchanged. It does not invalidate, so a redraw
     * must be requested separately.
     */
    public static float setProgress(RightViewOld view, float progress) {
        view.progress = progress;
        return progress;
    }


}
