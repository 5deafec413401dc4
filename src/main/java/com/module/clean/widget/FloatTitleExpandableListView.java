/*
 * Keeps the title of the top visible group drawn over the list. Each scroll callback maps the
 * first visible flat position to its group, hands the float view to the binder and stores the
 * group. dispatchDraw then measures, lays out and draws the float view on top of the rows.
 */
package com.module.clean.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that pins the title of the group at the top while its rows scroll under
 * it. The float view is bound by the binder whenever the top group changes; it is not shown while
 * a header view is at the top.
 */
public class FloatTitleExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface FloatTitleBinder {
        void bind(View view, int groupPosition, boolean expanded);
    }

    public View floatView;
    public FloatTitleBinder binder;
    /**
     * -1 means there is nothing to pin. It is set whenever the first visible row maps to no group.
     */
    public int floatGroup = -1;

    public FloatTitleExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setFloatTitleView(View view, FloatTitleBinder binder) {
        this.floatView = view;
        this.binder = binder;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (getExpandableListAdapter() == null) return;
        long packed = getExpandableListPosition(firstVisibleItem);
        // A header or footer row has the NULL packed type, which gives -1 and hides the title.
        int group = getPackedPositionType(packed) == PACKED_POSITION_TYPE_NULL ? -1 : getPackedPositionGroup(packed);
        if (group >= 0 && floatView != null && binder != null) {
            binder.bind(floatView, group, isGroupExpanded(group));
        }
        floatGroup = group;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (floatView == null || floatGroup < 0) return;
        // The float view is measured and laid out on every draw: exactly the list's width, as tall
        // as it wants, pinned at top 0.
        floatView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        floatView.layout(0, 0, getWidth(), floatView.getMeasuredHeight());
        drawChild(canvas, floatView, getDrawingTime());
    }
}
