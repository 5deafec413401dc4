/*
 * Draws one disc of a RippleAnimationView with the parent's paint, clipped to a circle so that
 * scaling keeps it round.
 */
package com.security.comm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

public class RippleCircleView extends View {
    public Path clipPath = new Path();
    public RippleAnimationView parentView;

    public RippleCircleView(RippleAnimationView paramRippleAnimationView) {
        this(paramRippleAnimationView.getContext(), (AttributeSet) null);
        // onDraw reads parentView.paint, so any view that gets drawn must come from this
        // constructor.
        parentView = paramRippleAnimationView;
        setVisibility(View.INVISIBLE);
    }

    public RippleCircleView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public RippleCircleView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    @Override
    public void onDraw(Canvas paramCanvas) {
        // Example: a 300 by 300 view gives radius 150, drawn at (150, 150).
        int i = Math.min(getWidth(), getHeight()) / 2;
        paramCanvas.clipPath(clipPath, Region.Op.INTERSECT);
        float f = i;
        paramCanvas.drawCircle(f, f, f, parentView.paint);
    }

    @Override
    public void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        // The clip circle takes its center x and its radius from the width, and its center y from
        // half the height.
        clipPath.addCircle((float) (paramInt1 / 2), (float) (paramInt2 / 2), (float) (paramInt1 / 2), Path.Direction.CCW);
    }
}
