/*
 * Percent-based layout that plays a dismiss animation over five images. After inflation, initViews
 * binds the images and builds an animator set for the first four and a fade animator for the
 * fifth, both from one translation distance. playAnimation blocks re-entry with isDismissing.
 * Detaching from the window cancels the set and clears the flag. Static accessors expose the fifth
 * image, the fade animator and the flag outside the instance.
 */
package com.module.notifymodule.utilsother;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import com.module.notifymodule.R;

import app.module.notify.util.AnimationUtils;
import app.module.notify.util.DismissAnimatorListener;
import app.module.notify.util.FadeAnimatorListener;

/**
 * 功能介绍：
 * 基础功能Layout
 */

public class NotifyLayout extends PercentRelativeLayout {
    public ImageView oneImg;
    public ImageView twoImg;
    public ImageView threeImg;
    public ImageView fourImg;
    public ImageView fiveImg;
    public ObjectAnimator fadeAnimator;
    public AnimatorSet animatorSet;
    /**
     * Set true by playAnimation; cleared by cancelAnimation or by setDismissing.
     */
    public boolean isDismissing;

    public NotifyLayout(Context context) {
        super(context);
    }

    public NotifyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(11)
    public NotifyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static ImageView getFiveImg(NotifyLayout layout) {
        return layout.fiveImg;
    }

    public static ObjectAnimator getFadeAnimator(NotifyLayout layout) {
        return layout.fadeAnimator;
    }

    /**
     * Returns the value it stored, so a caller can assign and test it in one expression.
     */
    public static boolean setDismissing(NotifyLayout layout, boolean isDismissing) {
        layout.isDismissing = isDismissing;
        return isDismissing;
    }

    //绑定视图
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    //焦点改变时
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    //Detach
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator set once the view leaves the window, so it does not keep running
        // against a detached view.
        cancelAnimation();
    }

    public void cancelAnimation() {
        this.isDismissing = false;
        AnimationUtils.cancel(this.animatorSet);
    }

    public void playAnimation() {
        // A second call while the flag is set returns at once, so no second pair of listeners is
        // added and the set is not restarted.
        if (isDismissing) {
            return;
        }
        this.isDismissing = true;
        fiveImg.setVisibility(GONE);
        // Only the set is started here; the fade animator gets a listener but no start call in
        // this method.
        fadeAnimator.addListener(new FadeAnimatorListener(this));
        animatorSet.addListener(new DismissAnimatorListener(this));
        animatorSet.start();
    }

    //绑定View
    public final void initViews() {
        oneImg = findViewById(R.id.notify_one_img);
        twoImg = findViewById(R.id.notify_two_img);
        threeImg = findViewById(R.id.notify_three_img);
        fourImg = findViewById(R.id.notify_four_img);
        fiveImg = findViewById(R.id.notify_five_img);

        // The distance is the sum of two dimension resources, each already converted to pixels by
        // getDimension.
        float totalTranslation = (getContext().getResources().getDimension(R.dimen.layout_dimens_24) + getContext().getResources().getDimension(R.dimen.layout_dimens_2));
        animatorSet = AnimationUtils.createPlayAnimator(oneImg, twoImg, threeImg, fourImg, totalTranslation);
        fadeAnimator = AnimationUtils.createFadeAnimator(fiveImg, 500, 1000, totalTranslation, 0.0f, 0.0f, 1.0f);
        fadeAnimator.setInterpolator(new AccelerateInterpolator());
    }

    /**
     * Rebuilds both animators with a distance from two caller-chosen dimension resources. It uses
     * the images bound in initViews, so it must run after inflation and before playAnimation to
     * take effect.
     */
    public void initAnimators(int imgLayoutResourceId, int layoutResourceId) {
        float totalTranslation = (getContext().getResources().getDimension(imgLayoutResourceId) + getContext().getResources().getDimension(layoutResourceId));
        animatorSet = AnimationUtils.createPlayAnimator(oneImg, twoImg, threeImg, fourImg, totalTranslation);
        fadeAnimator = AnimationUtils.createFadeAnimator(fiveImg, 500, 1000, totalTranslation, 0.0f, 0.0f, 1.0f);
        fadeAnimator.setInterpolator(new AccelerateInterpolator());
    }
}
