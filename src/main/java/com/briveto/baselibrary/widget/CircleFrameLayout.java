/*
 * Frame layout that clips its own drawing to the largest circle centred in its bounds.
 * onSizeChanged rebuilds the circular path, and onDraw intersects the canvas clip with it before
 * drawing.
 */
package com.briveto.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CircleFrameLayout extends FrameLayout {

    public Path clipPath;

    public CircleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initClipPath();
    }

    public CircleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClipPath();
    }

    public CircleFrameLayout(@NonNull Context context) {
        super(context);
        initClipPath();
    }

    public final void initClipPath() {
        // Turning drawing on makes onDraw run for this layout, and the software layer renders the
        // clip path on the CPU.
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        clipPath = new Path();
    }


    @Override
    public void onDraw(Canvas canvas) {
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // Integer division happens before conversion, so a 101x60 view gives centre (50, 30) and
        // radius 30.
        clipPath.addCircle(Float.valueOf(w / 2), Float.valueOf(h / 2), Float.valueOf(Math.min(w, h) / 2), Path.Direction.CCW);
    }


}
