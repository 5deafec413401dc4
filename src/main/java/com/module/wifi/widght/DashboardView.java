/*
 * Draws a 270-degree track and, over it, a filled arc in proportion to velocity, which is clamped
 * to the range 0 through MAX_VELOCITY.
 */
package com.module.wifi.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Speed gauge: a 270° scale whose filled part shows the speed (KB/s) against 40 MB/s.
 */
public class DashboardView extends View {
    /**
     * 40 * 1024 = 40960 KB/s, the full scale.
     */
    private static final int MAX_VELOCITY = 40 * 1024;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int velocity;

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(24);
    }

    public void setVelocity(int velocity) {
        this.velocity = Math.max(0, Math.min(velocity, MAX_VELOCITY));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 24 px subtracted here matches the stroke width, so the centered square leaves room
        // for half the stroke on each side.
        float size = Math.min(getWidth(), getHeight()) - 24;
        bounds.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setColor(0x66FFFFFF);
        canvas.drawArc(bounds, 135, 270, false, paint);
        paint.setColor(Color.WHITE);
        // The sweep is 270 times velocity over 40960, so 10240 KB/s gives 67.5 degrees, a quarter
        // of the scale. Both arcs start at 135 degrees, the lower left.
        canvas.drawArc(bounds, 135, 270f * velocity / MAX_VELOCITY, false, paint);
    }
}
