/*
 * Draws nine dots and the lines between chosen dots and turns touches into a choice: down clears
 * and starts a draw, move adds dots the finger comes near, up asks the listener and colours the
 * draw by its answer. Dot positions come from onSizeChanged, so touches before the first layout
 * are refused. Point states drive colour: stateOne green, stateTwo red, anything else the normal
 * colour.
 */
package com.module.applockmodule.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import applock.geometry.Point;

/**
 * 3x3 gesture grid. Dots are numbered 0..8 row by row; a draw passes the touched dots, in order,
 * to the listener when the finger lifts. A draw the listener refuses stays red until cleared.
 */
public class PatternLockView extends View {

    public interface OnDrawFinishedListener {
        boolean onDrawFinished(List<Integer> pattern);

        void onCancel();
    }

    /**
     * Null until onSizeChanged places the dots.
     */
    public final Point[] points = new Point[9];
    /**
     * Each index appears at most once.
     */
    public final List<Integer> selected = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnDrawFinishedListener listener;
    public float radius;
    public float touchX, touchY;
    /**
     * True between a down and its up; moves outside a draw are ignored.
     */
    public boolean drawing;
    public boolean lockApp = true;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8f);
    }

    public void setOnDrawFinishedListener(OnDrawFinishedListener listener) {
        this.listener = listener;
    }

    /**
     * true draws in the app's own colours (setup), false in the lock-screen colours (verify).
     */
    public void setLockApp(boolean lockApp) {
        this.lockApp = lockApp;
        invalidate();
    }

    public void clearPattern() {
        selected.clear();
        for (Point p : points) {
            if (p != null) p.initialState = Point.defaultState;
        }
        drawing = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // Always square: the width alone when the height is unbounded or zero, otherwise the
        // smaller side, so 300x500 gives 300x300.
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || h == 0 ? w : Math.min(w, h);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cellW = w / 3f, cellH = h / 3f;
        for (int i = 0; i < 9; i++) {
            // Dot i sits in column i % 3 and row i / 3; in a 300 px view the centres are at 50,
            // 150 and 250 on each axis.
            points[i] = new Point(cellW * (i % 3 + 0.5f), cellH * (i / 3 + 0.5f));
        }
        // 300 px gives radius 25: dots are drawn with radius 12.5 and catch touches within 37.5 of
        // their centre.
        radius = Math.min(cellW, cellH) / 4f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (points[0] == null) return false;
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                drawing = true;
                hit();
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) hit();
                break;
            case MotionEvent.ACTION_UP:
                if (!drawing) break;
                hit();
                drawing = false;
                // A copy is passed so the listener can keep it after selected is cleared; with no
                // listener every draw is accepted.
                boolean accepted = listener == null || listener.onDrawFinished(new ArrayList<>(selected));
                int state = accepted ? Point.stateOne : Point.stateTwo;
                for (Integer i : selected) points[i].initialState = state;
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                if (listener != null) listener.onCancel();
                break;
        }
        invalidate();
        // Returning true keeps the later events of the gesture coming to this view.
        return true;
    }

    private void hit() {
        Point touch = new Point(touchX, touchY);
        for (int i = 0; i < 9; i++) {
            // Only sampled touch points count, so a fast stroke can pass a dot without taking it;
            // with a reach of 37.5 and a spacing of 100, one touch point takes at most one dot.
            if (!selected.contains(i) && points[i].distanceTo(touch) <= radius * 1.5f) {
                selected.add(i);
                points[i].initialState = Point.stateOne;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int normal = lockApp ? Color.GRAY : Color.WHITE;
        for (int k = 1; k < selected.size(); k++) {
            Point a = points[selected.get(k - 1)], b = points[selected.get(k)];
            // Each segment takes the colour of the dot it ends at.
            paint.setColor(b.initialState == Point.stateTwo ? Color.RED : Color.GREEN);
            canvas.drawLine(a.x, a.y, b.x, b.y, paint);
        }
        for (Point p : points) {
            if (p == null) continue;
            paint.setColor(p.initialState == Point.stateTwo ? Color.RED
                    : p.initialState == Point.stateOne ? Color.GREEN : normal);
            canvas.drawCircle(p.x, p.y, radius / 2f, paint);
        }
    }
}
