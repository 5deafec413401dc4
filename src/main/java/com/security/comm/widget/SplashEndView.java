/*
 * Covers the view in white and opens a growing circular hole that reveals what is behind it.
 * onSizeChanged sets the center and a radius of half the diagonal. startAnimation moves the
 * center's y, recomputes that radius and animates currentRadius from 30 to it over 600 ms. On each
 * frame onDraw strokes a white ring from currentRadius out to maxRadius. The listener hears
 * onCovered once the radius passes the distance from the top-left corner to the center.
 */
package com.security.comm.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import app.core.lib.anim.SplashEndAnimatorListener;
import app.ui.util.LogUtils;

public class SplashEndView extends View {
    public Paint paint;

    public float maxRadius;
    public int backgroundColor;
    public float currentRadius;

    public float centerX;
    public float centerY;
    public ValueAnimator animator;
    public SplashEndListener listener;

    public interface SplashEndListener {
        void onAnimationEnd();
        void onCovered();
    }

    public SplashEndView(Context context) {
        this(context, null);
    }

    public SplashEndView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplashEndView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.backgroundColor = Color.WHITE;
        this.currentRadius = 0;
        initPaint();
    }

    public final void initPaint() {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(backgroundColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentRadius > 0) {
            // The stroke is centered on its circle, so drawing at currentRadius plus half the
            // width covers exactly currentRadius to maxRadius. Example: maxRadius 500 and
            // currentRadius 200 give a stroke 300 wide at radius 350.
            float realRadius = this.maxRadius - currentRadius;
            paint.setStrokeWidth(realRadius);
            canvas.drawCircle(centerX, centerY, currentRadius + realRadius/2, paint);
        } else {
            // Until the animation sets a radius, the whole view is solid.
            canvas.drawColor(backgroundColor);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.centerX = w * 1f / 2;
        this.centerY = h * 1f / 2;
        // Half the diagonal reaches every corner from the center.
        this.maxRadius = (float) (Math.hypot(w, h) / 2);
    }

    public static SplashEndListener getListener(SplashEndView endbgview){
        return endbgview.listener;
    }

    public void startAnimation(final float bottomY, final SplashEndListener listener) {
        this.listener = listener;
        this.centerY = bottomY;
        float distance = (float) Math.hypot(centerX, centerY);
        // This reduces to maxRadius squared over distance. Example: a 600 by 800 view with bottomY
        // 400 has maxRadius 500 and distance 500, which keeps maxRadius at 500.
        maxRadius = (maxRadius * 2) * maxRadius / distance / 2;
        LogUtils.debug("====", "" + centerY);
        // Starting at 30 means the first frame already shows a small hole.
        animator = ValueAnimator.ofFloat(30, maxRadius);
        animator.setDuration(600);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            currentRadius = (float) animation.getAnimatedValue();
            // This fires on every frame past that point, so the listener may be called several
            // times.
            if (distance - currentRadius < 0) {
                if (getListener(SplashEndView.this) != null) {
                    getListener(SplashEndView.this).onCovered();
                }
            }
            invalidate();
        });
        // The end of the animation is reported through SplashEndAnimatorListener, which receives
        // this view.
        animator.addListener(new SplashEndAnimatorListener(this));
        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Keeps frames from invalidating a detached view; cancel also reports an end to the
            // animator's listeners.
            animator.cancel();
            animator = null;
        }
    }
}
