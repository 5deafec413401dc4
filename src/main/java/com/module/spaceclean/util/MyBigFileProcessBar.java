/*
 * Draws three rectangles from the left edge, each over the last: the full background, then the
 * first fragment, then the second, each as a percentage of the width.
 */
package com.module.spaceclean.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The storage bar of the big-file screen: the used share (first fragment) over the free space,
 * and within it the share of the big files (second fragment), in percent of the whole.
 */
public class MyBigFileProcessBar extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int firstFragment;
    public int secondFragment;

    public MyBigFileProcessBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFirstFragment(int percent) {
        firstFragment = percent;
        invalidate();
    }

    public void setSecondFragent(int percent) {
        secondFragment = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        paint.setColor(0xFFE0E0E0);
        canvas.drawRect(0, 0, w, h, paint);
        paint.setColor(0xFF90CAF9);
        // Dividing by 100f keeps the math in float: a width of 400 with 60 percent gives 240 px,
        // and 25 for the second fragment gives 100 px.
        canvas.drawRect(0, 0, w * firstFragment / 100f, h, paint);
        paint.setColor(0xFF1E88E5);
        // Drawn last, so it covers the first bar over its own length. A second value at or above
        // the first hides the first bar entirely.
        canvas.drawRect(0, 0, w * secondFragment / 100f, h, paint);
    }
}
