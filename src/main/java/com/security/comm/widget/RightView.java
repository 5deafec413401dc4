/*
 * Draws a check mark that traces itself in over 800 ms. On the first size change it builds a
 * two-segment path in a square of the smaller side and scales it toward the view center. It then
 * measures the path's length and starts a ValueAnimator from 0 to that length. onDraw strokes
 * animatedPath, and static accessors give the update listener the value, the path and the measure.
 */
package com.security.comm.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.core.lib.anim.RightViewAnimatorListener;

public class RightView extends View{

    public int size;
    public Paint paint;
    public Path animatedPath = new Path();
    public int minDimension;
    public Path checkPath;
    public Matrix matrix = new Matrix();
    public ValueAnimator animator;
    public PathMeasure pathMeasure;
    public int animatedValue;


    public RightView(Context context) {
        this(context, null);
    }

    public RightView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
        initPaint(context);
    }

    public static int getAnimatedValue(RightView view) {
        return view.animatedValue;
    }

    public static int setAnimatedValue(RightView view, int value) {
        view.animatedValue = value;
        return value;
    }

    public static Path getAnimatedPath(RightView view) {
        return view.animatedPath;
    }

    public static PathMeasure getPathMeasure(RightView view) {
        return view.pathMeasure;
    }

    public final void initPaint(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(20);
        paint.setStyle(Paint.Style.STROKE);
        // CornerPathEffect rounds the joint between the two segments, and the round cap rounds
        // their ends.
        paint.setPathEffect(new CornerPathEffect(5));
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(animatedPath, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The path and animator are built once, so later size changes keep the first geometry.
        if (size != 0) return;

        if (animator != null && animator.isRunning()) return;

        // 取长宽最小的作为 view 的大小
        size = Math.min(w, h);
        minDimension = Math.min(w, h);

        Path path = new Path();
        // Example with w = h = 200: the points are (56, 88.8), (90, 132) and (150, 68).
        path.moveTo((float)(size * 0.28), (float)(size * 0.444));
        path.lineTo((float)(size * 0.45), (float)(size * 0.66));
        path.lineTo((float)(size * 0.75), (float)(size * 0.34));
        // 得到两个线段的 Path
        checkPath = new Path(path);
        // Halves x and scales y by 0.4 around the center, so (56, 88.8) in a 200 px view becomes
        // (78, 95.52).
        matrix.setScale(0.5f, 0.4f, w / 2.0f, h / 2.0f);//对两边的距离都进行缩放
        checkPath.transform(matrix);

        // 测量 checkPath 的长度
        pathMeasure = new PathMeasure(checkPath, false);
        // 初始化属性动画， 设置动画时长和更新监听
        animator = ValueAnimator.ofInt(0, (int) pathMeasure.getLength());
        animator.setDuration(800);
        animator.addUpdateListener(new RightViewAnimatorListener(this));
        animator.start();
    }

    /**
     * Lets callers cancel the animation or listen to it; it is null until the first size change.
     */
    public ValueAnimator getmAnimator() {
        return animator;
    }
}
