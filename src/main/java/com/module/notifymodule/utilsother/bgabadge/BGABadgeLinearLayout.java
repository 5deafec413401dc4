/*
 * LinearLayout that hands badge drawing and touch handling to a BadgeViewHelper. The badge is
 * drawn after the children in dispatchDraw. All touches go to the helper, and touchEvent gives the
 * helper access to the plain LinearLayout touch handling.
 */
package com.module.notifymodule.utilsother.bgabadge;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import app.ui.shatter.BadgeTouchDelegate;
import app.ui.shatter.BadgeViewHelper;
import app.ui.shatter.DragDismissDelegate;

/**
 * 功能介绍：
 * 角标功能LinearLayout
 */

public class BGABadgeLinearLayout extends LinearLayout implements BadgeTouchDelegate {
    public BadgeViewHelper badgeViewHelper;

    public BGABadgeLinearLayout(Context context) {
        // Delegates with null attributes, so the helper is still created with defaults.
        this(context, null);
    }

    public BGABadgeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgeViewHelper = new BadgeViewHelper(this, context, attrs, BadgeViewHelper.BadgePosition.RightCenter);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawing after super puts the badge on top of every child.
        badgeViewHelper.drawBadge(canvas);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper decides the return value, so whether the layout consumes the touch depends on
        // it.
        return badgeViewHelper.onTouchEvent(event);
    }

    @Override
    public boolean touchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setBadgeText(String badgeText) {
        badgeViewHelper.setBadgeText(badgeText);

    }

    public BadgeViewHelper getBadgeViewHelper() {
        return badgeViewHelper;
    }

    public void setDragDismissDelegage(DragDismissDelegate delegate) {
        badgeViewHelper.setDragDismissDelegate(delegate);
    }
}
