/*
 * Lays out one inflated page per model in a single horizontal row, each as wide as the screen,
 * inside a horizontal scroll view. setData rebuilds the row from scratch, and the two touch
 * overrides let a flag turn user swiping off without blocking touches on the pages themselves.
 */
package com.module.browsermodule.widget.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * The browser home's header banner: one page per model, side by side, scrolled sideways.
 */
public class BGABanner extends HorizontalScrollView {
    /**
     * The only child the scroll view holds; a LinearLayout is horizontal by default, so the pages
     * line up left to right.
     */
    private final LinearLayout pages;
    private boolean autoPlayAble = true;
    private boolean allowUserScroll = true;

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        addView(pages);
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
    }

    /** Sets the pages: one view of the layout per model (the tips are optional). */
    public void setData(int layoutResId, List<?> models, List<String> tips) {
        // Old pages are removed first, so a second setData call replaces the row rather than
        // appending to it.
        pages.removeAllViews();
        int width = getResources().getDisplayMetrics().widthPixels;
        for (Object model : models) {
            // The page is inflated against pages but not attached, so its XML layout params are
            // kept and their height can be reused below.
            View page = LayoutInflater.from(getContext()).inflate(layoutResId, pages, false);
            page.setTag(model);
            pages.addView(page, new LinearLayout.LayoutParams(width, page.getLayoutParams().height));
        }
    }

    /** Lets the user swipe the pages or not. */
    public void setAllowUserScrollable(boolean allowUserScroll) {
        this.allowUserScroll = allowUserScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        // With swiping off, the && stops before super is called and false is returned, so the
        // banner never takes the gesture and the pages keep their touches.
        return allowUserScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        return allowUserScroll && super.onTouchEvent(ev);
    }
}
