/*
 * Draws a flat horizontal bar: a full-width background rectangle with a filled rectangle over it
 * whose width is the progress percentage of the measured width. onMeasure stores the size that
 * onDraw uses. setProgress stores a clamped value and redraws. animateProgress drives setProgress
 * through an ObjectAnimator for a smooth change.
 */
package com.security.comm.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.security.comm.R;

public class HorizontalProgress extends View {
    /**
     * Percent of the width, 0 to 100.
     */
    public float progress = 0;
    public ObjectAnimator progressAnimator;
    public Paint progressPaint;
    public Paint bgPaint;
    /**
     * Read in a field initializer, which runs after View's constructor, so resources are already
     * available.
     */
    public int progressColor = getResources().getColor(R.color.progressbar_progress_ff30c166);
    public int backgroundColor = getResources().getColor(R.color.progressbar_bg_ffd7dbd9);
    public float viewWidth = 0.0f;
    /**
     * This value is used only until the first measure replaces it.
     */
    public float viewHeight = 3.0f;

    public HorizontalProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public final void initPaints(Context context) {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(backgroundColor);
        bgPaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public int getColor() {
        return this.progressColor;
    }

    public float getProgress() {
        return this.progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: progress 40 on a 500 px wide view gives a 200 px bar.
        float progresswidth = (this.progress * this.viewWidth) / 100.0f;
        canvas.drawRect(0.0f, 0.0f, this.viewWidth, this.viewHeight, this.bgPaint);
        canvas.drawRect(0.0f, 0.0f, progresswidth, this.viewHeight, this.progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // getDefaultSize returns the spec size for both AT_MOST and EXACTLY, so wrap_content fills
        // the available space.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        this.viewHeight = (float) height;
        this.viewWidth = (float) width;
        setMeasuredDimension(width, height);
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.bgPaint.setColor(backgroundColor);
        invalidate();
        requestLayout();
    }

    public void setColor(int color) {
        this.progressColor = color;
        this.progressPaint.setColor(color);
        invalidate();
        requestLayout();
    }

    public void setProgress(float progress) {
        // The negated comparison sends NaN to 100 as well; values below 0 are kept as they are.
        if (!(progress <= 100.0f)) {
            progress = 100.0f;
        }
        this.progress = progress;
        invalidate();
    }

    public void setProgressWithAnimation(float dProgress) {
        // Uses a default duration of 1500 ms.
        animateProgress(dProgress, 1500);
    }

    public void animateProgress(float dProgress, int dAnimTime) {
        if (this.progressAnimator != null) {
            // Cancelling the running animator keeps two animators from writing progress at once.
            this.progressAnimator.cancel();
        }
        // With a single value, the animator starts from the current getProgress result and calls
        // setProgress on each frame, so both methods must stay public under these names.
        this.progressAnimator = ObjectAnimator.ofFloat(this, "progress", new float[]{dProgress});
        this.progressAnimator.setDuration((long) dAnimTime);
        this.progressAnimator.setInterpolator(new DecelerateInterpolator());
        this.progressAnimator.start();
    }
}
