/*
 * Draws a single arc on a ring whose stroke is 8 dp, fitted inside the view. The static accessors
 * let outside code, such as its animator listeners, read and write the angles. Only setOffset and
 * reset redraw, so the other setters show on the next invalidate.
 */
package com.module.clean.widget.cpv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.widget.progress.anim.CircularProgressListener;

/**
 * A ring that draws an arc: from startAngle (plus offset) over endAngle degrees, or over the
 * progress share of the circle when progress is set. The animator listeners of
 * app.widget.progress.anim drive its values.
 */
public class CircularProgressView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public final List<CircularProgressListener> listeners = new ArrayList<>();
    /**
     * -90 degrees puts the start of the arc at the top, because Canvas angles run clockwise from
     * three o'clock.
     */
    public float startAngle = -90;
    public float endAngle;
    public float progress;
    public float offset;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF1E88E5);
    }

    public static void setStartAngle(CircularProgressView view, float angle) {
        view.startAngle = angle;
    }

    public static float getStartAngle(CircularProgressView view) {
        return view.startAngle;
    }

    public static void setEndAngle(CircularProgressView view, float angle) {
        view.endAngle = angle;
    }

    /** progress: 0 to 100. */
    public static void setProgress(CircularProgressView view, float progress) {
        view.progress = progress;
    }

    public static void setOffset(CircularProgressView view, float offset) {
        view.offset = offset;
        view.invalidate();
    }

    public static List<CircularProgressListener> getListeners(CircularProgressView view) {
        return view.listeners;
    }

    public void reset() {
        startAngle = -90;
        endAngle = 0;
        progress = 0;
        offset = 0;
        // Each registered listener's reset is called as well.
        for (CircularProgressListener listener : listeners) listener.reset();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke width keeps the whole stroke inside the view.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Any progress above 0 wins over endAngle, at 3.6 degrees per percent: progress 25 sweeps
        // 90 degrees, and 100 sweeps the full 360.
        float sweep = progress > 0 ? progress * 3.6f : endAngle;
        canvas.drawArc(bounds, startAngle + offset, sweep, false, paint);
    }
}
