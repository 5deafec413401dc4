/*
 * A LinearLayout with a listener interface for top checks and scroll progress, and a static helper
 * that sets its content offset.
 */
package com.module.browsermodule.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * The browser home's header that scrolls away step by step.
 */
public class StickyLayout extends LinearLayout {
    public interface OnStickyListener {
        boolean isAtTop(MotionEvent event);

        void onScrollProgress(float progress);
    }

    public StickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One step of a scroll animation: the header's offset in pixels. */
    public static void setStep(StickyLayout layout, int step) {
        // scrollTo is absolute: steps of 40 and then 60 leave the offset at 60, not 100.
        layout.scrollTo(0, step);
    }
}
