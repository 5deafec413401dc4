/*
 * RelativeLayout that reports back-key events passing through it to an optional listener and then
 * lets normal dispatch continue.
 */
package com.module.notifymodule.utilsother;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

/**
 * 功能介绍：
 * 基础组件
 */

public class AppLockLayout extends RelativeLayout {
    public AppLockLayout(Context context) {
        this(context,null);
    }

    public AppLockLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AppLockLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // No action check is made, so a press that delivers both down and up calls onBack twice;
        // the event is never consumed here.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (onClickBackListener != null) {
                onClickBackListener.onBack();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public void setOnClickBackListener(onClickBackListener onClickBackListener) {
        this.onClickBackListener = onClickBackListener;
    }

    public onClickBackListener onClickBackListener;

    public interface onClickBackListener {
        void onBack();
    }
}
