/*
 * Adds header and footer support to the inherited search result list through its mAdapter and that
 * adapter's dataManager. Every public method follows the same steps: log an error and stop if
 * mAdapter is null, stop silently if the matching dataManager check refuses, then store the given
 * wrapper or adapter on mAdapter and pass data or a new marker item to dataManager. A null
 * argument is the way to remove a header or footer. The dynamic and fixed variants write the same
 * headerWrapper or footerWrapper field, so the later call replaces the wrapper set by the earlier
 * one.
 */
package com.nordabex.sdk.ui.view;

import search.result.view.BaseSearchResultView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import util.log.Logger;

import com.nordabex.sdk.ui.viewitem.FooterDataItem;
import com.nordabex.sdk.ui.viewitem.FooterViewItem;
import com.nordabex.sdk.ui.viewitem.HeaderDataItem;
import com.nordabex.sdk.ui.viewitem.HeaderViewItem;

import java.util.ArrayList;
import java.util.List;

public class HeaderAndFooterRecyclerView extends BaseSearchResultView {

    /**
     * Instance field used as the log tag for the null-adapter errors below.
     */
    public final String TAG = "HeaderAndFooterRecyclerView";

    public HeaderAndFooterRecyclerView(@NonNull Context context) {
        super(context);
    }

    public HeaderAndFooterRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderAndFooterRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 给HeaderRecyclerView设置一个固定的头部view data 数据单元
     * @param headerData 指定需要添加的数据
     * */
    public void setHeaderData(List<? extends HeaderDataItem> headerData, String tag) {
        // mAdapter comes from BaseSearchResultView; when it is null nothing on the view changes
        // and only an error is logged.
        if (mAdapter == null) {
            Logger.post(Log.ERROR, TAG, "mAdapter is null, there is must something wrong!");
            return;
        }

        // A refusal from dataManager is silent: no log and no change.
        if (!mAdapter.dataManager.canSetHeaderData()) {
            return;
        }

        // 如果去除布局
        if (headerData == null) {
            // A null list is turned into an empty ArrayList, so dataManager receives an empty list
            // instead of null.
            mAdapter.dataManager.setHeaderData(new ArrayList<>(), tag);
            return;
        }

        mAdapter.dataManager.setHeaderData(headerData, tag);
    }

    /**
     * 给HeaderRecyclerView设置一个固定的尾部view data 数据单元
     * @param footerData 指定需要添加的数据
     * */
    public void setFooterData(List<? extends FooterDataItem> footerData, String tag) {
        if (mAdapter == null) {
            Logger.post(Log.ERROR, TAG, "mAdapter is null, there is must something wrong!");
            return;
        }

        if (!mAdapter.dataManager.canSetFooterData()) {
            return;
        }
        // 如果去除布局
        if (footerData == null) {
            mAdapter.dataManager.setFooterData(new ArrayList<>(), tag);
            return;
        }

        mAdapter.dataManager.setFooterData(footerData, tag);
    }

    /**
     * 给HeaderRecyclerView设置一个动态的头部view data 数据单元
     * @param headerData 指定需要添加的view
     * */
    public void addDynamicHeader(ViewHolderWrapper headerData, String tag) {
        if (mAdapter == null) {
            Logger.post(Log.ERROR, TAG, "mAdapter is null, there is must something wrong!");
            return;
        }

        if (!mAdapter.dataManager.canSetHeaderView()) {
            return;
        }

        // The wrapper is stored before the null test, so a null argument clears headerWrapper as
        // well as the header view item.
        mAdapter.headerWrapper = headerData;
        if (mAdapter.headerWrapper == null) {
            mAdapter.dataManager.setHeaderView(null, null);
            return;
        }

        // The new HeaderViewItem is created without arguments; the header content itself is the
        // wrapper just stored on mAdapter.
        mAdapter.dataManager.setHeaderView(new HeaderViewItem(), tag);
    }

    /**
     * 给HeaderRecyclerView设置一个动态的尾部view data 数据单元
     * @param footerData 指定需要添加的view
     * */
    public void addDynamicFooter(ViewHolderWrapper footerData, String tag) {
        if (mAdapter == null) {
            Logger.post(Log.ERROR, TAG, "mAdapter is null, there is must something wrong!");
            return;
        }

        if (!mAdapter.dataManager.canSetFooterView()) {
            return;
        }

        // Same order as the header case: store first, so null clears footerWrapper too.
        mAdapter.footerWrapper = footerData;
        if (mAdapter.footerWrapper == null) {
            mAdapter.dataManager.setFooterView(null, null);
            return;
        }

        mAdapter.dataManager.setFooterView(new FooterViewItem(), tag);
    }

    /**
     * 给HeaderRecyclerView设置一个Adapter
     */
    public void setHeaderAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter == null) {
            Logger.post(Log.ERROR, TAG, "mAdapter is null, there is must something wrong!");
            return;
        }

        // Uses the same canSetHeaderData check as setHeaderData, so both are allowed or refused
        // together.
        if (!mAdapter.dataManager.canSetHeaderData()) {
            return;
        }

        mAdapter.headerAdapter = adapter;
        if (mAdapter.headerAdapter == null) {
            mAdapter.dataManager.setHeaderData(null, null);
            return;
        }

    }

    /**
     * 给HeaderRecyclerView设置一个Adapter
     */
    public void setFooterAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter == null) {
            Logger.post(Log.ERROR, TAG, "mAdapter is null, there is must something wrong!");
            return;
        }

        // Gated by canSetFooterData, like setFooterData.
        if (!mAdapter.dataManager.canSetFooterData()) {
            return;
        }

        mAdapter.footerAdapter = adapter;
        if (mAdapter.footerAdapter == null) {
            mAdapter.dataManager.setFooterData(null, null);
            return;
        }

    }

    /**
     * 给HeaderRecyclerView添加一个静态的头部
     */
    public void addFixedHeader(final ViewHolderWrapper view) {
        if (mAdapter == null) {
            Logger.post(Log.ERROR, TAG, "mAdapter is null, there is must something wrong!");
            return;
        }

        if (!mAdapter.dataManager.canSetHeaderItem()) {
            return;
        }

        // Shares headerWrapper with addDynamicHeader, but goes through setHeaderItem, which takes
        // no tag.
        mAdapter.headerWrapper = view;
        if (mAdapter.headerWrapper == null) {
            mAdapter.dataManager.setHeaderItem(null);
            return;
        }

        mAdapter.dataManager.setHeaderItem(new HeaderViewItem());
    }

    /**
     * 给HeaderRecyclerView添加一个静态的尾部
     */
    public void addFixedFooter(final ViewHolderWrapper view) {
        if (mAdapter == null) {
            Logger.post(Log.ERROR, TAG, "mAdapter is null, there is must something wrong!");
            return;
        }

        if (!mAdapter.dataManager.canSetFooterItem()) {
            return;
        }

        // Shares footerWrapper with addDynamicFooter and uses setFooterItem, which takes no tag.
        mAdapter.footerWrapper = view;
        if (mAdapter.footerWrapper == null) {
            mAdapter.dataManager.setFooterItem(null);
            return;
        }

        mAdapter.dataManager.setFooterItem(new FooterViewItem());
    }

}
