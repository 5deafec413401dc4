/*
 * Draws a square circular gauge sized from the screen width. Each draw lays a light grey disc with
 * a white disc at 90% of the radius, then pie sectors that start at twelve o'clock and sweep 360 ×
 * percent degrees in one of two ring styles picked by type, and finally the whole-number
 * percentage with a smaller "%" centred over it. percent is read as a fraction, where 0.25 gives a
 * 90° sweep and the label 25. One shared Paint has its colour, alpha and text size changed from
 * step to step.
 */
package com.security.boost.clean.antivirus.free.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

public class CirclePercentView extends View {

    /**
     * size is set in onMeasure and onDraw derives radius from it, while the centre comes from the
     * laid-out width and height.
     */
    public int size = 0;
    public int measuredSize = 0;
    public int radius = 0;
    public int centerX = 0;
    public int centerY = 0;
    public float percent = 0.0f;
    public Paint paint;
    public int type = 1;

    public Context context;

    public CirclePercentView(Context context) {
        super(context);
        initPaint();
        this.context = context;
    }

    public CirclePercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        this.context = context;
    }

    public CirclePercentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        this.context = context;
    }

    /**
     * Sectors of falling radius are painted over one another, so only the band between two radii
     * shows: blue from 0.8 to 0.72, white to 0.67, blue to 0.52, then white. A translucent light
     * wash covers everything inside 0.72. setAlpha follows setColor because setColor also replaces
     * the alpha.
     */
    public final void drawStyleOneArcs(Canvas c, float percent) {
        paint.setColor(Color.parseColor("#0172e3"));
        drawArcSector(c, paint, getRingBounds(0.8f), (int) (360 * percent));
        paint.setColor(Color.parseColor("#ffffff"));
        drawArcSector(c, paint, getRingBounds(0.72f), (int) (360 * percent));
        paint.setColor(Color.parseColor("#0172e3"));
        drawArcSector(c, paint, getRingBounds(0.67f), (int) (360 * percent));
        paint.setColor(Color.parseColor("#ffffff"));
        drawArcSector(c, paint, getRingBounds(0.52f), (int) (360 * percent));
        paint.setColor(Color.parseColor("#e1effc"));
        paint.setAlpha(200);
        drawArcSector(c, paint, getRingBounds(0.72f), (int) (360 * percent));
    }

    public final void drawStyleTwoArcs(Canvas c, float percent) {
        paint.setAlpha(180);
        paint.setColor(Color.parseColor("#0172e3"));
        drawArcSector(c, paint, getRingBounds(1), (int) (360 * percent));
        paint.setColor(Color.parseColor("#ffffff"));
        drawArcSector(c, paint, getRingBounds(0.9f), (int) (360 * percent));
        paint.setColor(Color.parseColor("#e1effc"));
        paint.setAlpha(200);
        drawArcSector(c, paint, getRingBounds(0.9f), (int) (360 * percent));
    }

    public float getPercent() {
        return percent;
    }

    public int getType() {
        return type;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a size of 821 gives a radius of 410, centred at half the view's actual
        // width and height.
        radius = size / 2;
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        paint.setColor(Color.parseColor("#f4f4f4"));
        drawCircleAt(canvas, paint, radius, centerX, centerY);
        paint.setColor(Color.parseColor("#ffffff"));
        drawCircleAt(canvas, paint, radius * 0.9f, centerX, centerY);
        if (getType() == 1) {
            drawStyleOneArcs(canvas, percent);
        } else if (getType() == 2) {
            drawStyleTwoArcs(canvas, percent);
        }
        drawPercentText(paint, canvas, percent);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored, and the view is always a square 0.761 of the screen
        // width: 1080 px gives (int) 821.88 = 821.
        size = (int) (getScreenWidth() * 0.761);
        measuredSize = size;
        setMeasuredDimension(measuredSize, measuredSize);
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Square bounds scaled from the current radius and centre: a radius of 400 at (410,410) with
     * ratio 0.5 gives (210,210,610,610).
     */
    public final RectF getRingBounds(float radiusRatio) {
        return new RectF(centerX - radius * radiusRatio,
                centerY - radius * radiusRatio,
                centerX + radius * radiusRatio,
                centerY + radius * radiusRatio
        );
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public final void drawCircleAt(Canvas c, Paint p, float radius, float centerX, float centerY) {
        c.drawCircle(centerX, centerY, radius, p);
    }

    public final void drawArcSector(Canvas c, Paint p, RectF bounds, float percent) {
        // Starting at −90° puts the arc at the top, and useCenter true closes it into a filled
        // wedge; the percent parameter is a sweep in degrees.
        c.drawArc(bounds, -90, percent, true, p);
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    /**
     * The canvas is moved to the view's centre, so x and y are measured from there, and restore
     * undoes the move. The value is truncated, so 0.999 shows as 99.
     */
    public final void drawPercentText(Paint p, Canvas c, float percent) {
        int pValue = (int) (percent * 100);
        String text1 = "%";
        c.save();
        c.translate(getWidth() / 2, getHeight() / 2);
        p.setTextSize(spToPx(context, 30));
        // "%" is measured at 30sp and the number at 70sp, so their combined width can centre the
        // pair horizontally.
        float text1Width = p.measureText(text1);

        p.setTextSize(spToPx(context, 70));
        p.setColor(Color.BLACK);
        float text2Width = p.measureText(String.valueOf(pValue));
        //baseline
        float baseline = Math.abs(p.ascent() + p.descent()) / 2;

        c.drawText(String.valueOf(pValue), -(text1Width + text2Width) / 2, baseline, p);
        p.setTextSize(spToPx(context, 30));
        // "%" starts at half the combined width minus its own width, so it ends at the right edge
        // of the centred pair, straight after the number.
        c.drawText(text1, (text1Width + text2Width) / 2 - text1Width, baseline, p);
        c.restore();
    }


    public final int spToPx(Context ct, float sp) {
        float scale = ct.getResources().getDisplayMetrics().scaledDensity;
        // Rounds to the nearest pixel: 30sp at a scaledDensity of 3 gives 90.5, which truncates to
        // 90.
        return (int) (sp * scale + 0.5f);
    }
}
