/*
 * Public search result view that turns each call into one inherited operation: running a query,
 * clearing the items, reading the item count, or setting night mode, landscape mode and the click
 * listener. Every method is final, so subclasses cannot change which inherited method is used.
 */
package com.nordabex.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordabex.sdk.core.QuryClickListener;

public class QurySearchResultView  extends HeaderAndFooterRecyclerView {

    public QurySearchResultView(Context context) {
        super(context);
    }

    public QurySearchResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QurySearchResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     *
     * @param query 用户输入文字
     */
    public final void query(@NonNull String query) {
        // false selects the normal mode; queryWithWebMode passes true to the same startQuery.
        startQuery(false, query);
    }

    /**
     *
     * @param query 用户输入文字
     */
    public final void query(@NonNull String query, @NonNull AsyncQueryListener listener) {
        // The listener is set before the query starts, so it is in place for any callback that
        // query triggers.
        setAsyncQueryListener(listener);
        query(query);
    }

    /**
     *
     * @param query 用户输入文字
     */
    @Deprecated
    public final void queryWithWebMode(@NonNull String query) {
        startQuery(true, query);
    }

    /**
     *
     * @param query 用户输入文字
     */
    @Deprecated
    public final void queryWithWebMode(@NonNull String query, @NonNull AsyncQueryListener listener) {
        // Same order as query: listener first, then the web-mode query.
        setAsyncQueryListener(listener);
        queryWithWebMode(query);
    }

    /**
     * 获得原始的查询项目数量
     */
    public final int getQuryItemCount() {
        return quryItemCount();
    }

    /**
     * 清空代理的item条目
     */
    public final void emptyView() {
        clearQueryViews();

    }

    /**
     * 配置是否使用黑色主题
     * @param needNightMode true 夜间模式， false 白天模式
     */
    public final void setNightMode(boolean needNightMode) {
        configNightMode(needNightMode);
    }

    /**
     * 配置是否使用横屏模式
     * @param needLandscape true 横屏模式， false 竖屏模式
     */
    public final void setLandscape(boolean needLandscape) {
        configLandscape(needLandscape);
    }

    /**
     * 配置点击响应处理监听器
     * @param listener 需要事件响应的回调方法（可以外部自己处理）
     */
    public final void setQuryClickListener(QuryClickListener listener) {
        configQuryClickListener(listener);
    }
}
