/*
 * Builds a pulsing ripple from four centered 300 by 300 circle children. Each child scales from 1
 * to 2.2 times and fades from 0.2 to 0.1 alpha over 3500 ms, repeating forever. The children draw
 * with this view's shared paint. All twelve animators go into one AnimatorSet, which is prepared
 * here but not started and carries a listener that receives this view.
 */
package com.security.comm.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import app.core.lib.anim.RippleAnimatorListener;

import java.util.ArrayList;

public class RippleAnimationView extends RelativeLayout {
    /**
     * Translucent white, used by every ring through the shared paint.
     */
    public int rippleColor = Color.parseColor("#29ffffff");
    public int rippleSize = 54;
    public int strokeWidth = 2;
    public AnimatorSet animatorSet;
    public ArrayList<RippleCircleView> circleViews = new ArrayList();
    public boolean started=false;
    /**
     * Fill style makes the rings solid discs rather than outlines, so the stroke width has no
     * visible effect.
     */
    public Paint paint;

    public int getStrokWidth() {
        return this.strokeWidth;
    }

    public RippleAnimationView(Context context) {
        super(context);
    }

    public RippleAnimationView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RippleAnimationView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setupAnimations(context, attributeSet);
    }

    public final void setupAnimations(Context context, AttributeSet attributeSet) {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(2.0f);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.rippleColor);
        // The size is a fixed 300 in pixels, not dp, and all rings share it.
        LayoutParams layoutParams = new LayoutParams(300, 300);
        // -1 is the value RelativeLayout treats as true in addRule.
        layoutParams.addRule(CENTER_IN_PARENT,-1);

        ArrayList<Animator> animators = new ArrayList<>();
        for (int i=0;i<4;i++) {
            // Each ring starts invisible, as set by RippleCircleView's constructor.
            RippleCircleView circleview = new RippleCircleView(this);
            addView(circleview, layoutParams);
            this.circleViews.add(circleview);

            ObjectAnimator scale_x=ObjectAnimator.ofFloat(circleview,"ScaleX",new float[]{1f,2.2f});
            // The rings repeat until the set is cancelled.
            scale_x.setRepeatCount(ValueAnimator.INFINITE);
            scale_x.setRepeatMode(ValueAnimator.RESTART);
            // Delays of 0, 875, 1750 and 2625 ms split the 3500 ms cycle into quarters, so the
            // rings pulse evenly spaced.
            scale_x.setStartDelay((long) (i*875));
            scale_x.setDuration(3500);
            animators.add(scale_x);

            ObjectAnimator scale_y=ObjectAnimator.ofFloat(circleview,"ScaleY",new float[]{1f,2.2f});
            scale_y.setRepeatCount(ValueAnimator.INFINITE);
            scale_y.setRepeatMode(ValueAnimator.RESTART);
            scale_y.setStartDelay((long) (i*875));
            scale_y.setDuration(3500);
            animators.add(scale_y);

            // Property names are resolved by reflection to setScaleX, setScaleY and setAlpha.
            ObjectAnimator alpha=ObjectAnimator.ofFloat(circleview,"Alpha",new float[]{0.2f,0.1f});
            alpha.setRepeatCount(ValueAnimator.INFINITE);
            alpha.setRepeatMode(ValueAnimator.RESTART);
            alpha.setStartDelay((long) (i*875));
            alpha.setDuration(3500);
            animators.add(alpha);

        }
        this.animatorSet = new AnimatorSet();
        this.animatorSet.addListener(new RippleAnimatorListener(this));
        // The set's interpolator is applied to each child animator and replaces their defaults.
        this.animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        this.animatorSet.playTogether(animators);
    }

}
