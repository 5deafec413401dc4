package com.nordabex.sdk.core;

import android.content.Context;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Both callbacks return true when the host app handles the jump itself, and false to let the SDK
 * open the page or app.
 */
public interface QuryClickListener {

    /**
     * 需要跳转到网页（无论是sdk自己的webActivity，还是来自广告中的跳转链接）
     * @param context 当前页面的上下文
     * @param title 跳转页面后，标题的文字内容
     * @param url 跳转页面后，加载的网页链接
     * @param from :
     *             来自非广告的条目，点击搜索框直接跳转网页，就是11；
     *             来自非广告的条目， 点击Item跳转网页，就是12；
     *             来自广告的条目，点击cardMode的按钮跳转，就是21；
     *             来自广告的条目，点击相关的网页链接跳转，就是22；
     *             来自广告的条目，点击tile的区域跳转，就是23；
     * @return true.需要用户自己处理跳转，false.使用SDK内部处理跳转的方法
     */
    boolean onTurnToWeb(Context context, String title, String url, int from);
 
    /**
     * 直接拉起到应用
     * @param context 当前页面的上下文
     * @param title 跳转页面后，标题的文字内容
     * @param packageId 拉起应用的跳转链接
     * @param from :
     *             来自非广告的条目，点击搜索框直接跳转网页，就是11；
     *             来自非广告的条目， 点击Item跳转网页，就是12；
     *             来自广告的条目，点击cardMode的按钮跳转，就是21；
     *             来自广告的条目，点击相关的网页链接跳转，就是22；
     *             来自广告的条目，点击tile的区域跳转，就是23；
     * @return  true.需要用户自己处理跳转，false.使用SDK内部处理跳转的方法
     */
    boolean onTurnToApp(Context context, String title, String packageId, int from);

    /**
     * Source retention means the allowed values are checked only by lint, not at runtime. Any int
     * still compiles and reaches the listener.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({FROM_ORGANIC, FROM_ORGANIC_ITEM, FROM_AD_APP, FROM_AD_WEB, FROM_AD_TILES})
    @interface Source{}

    /**
     * The tens digit marks the origin: 1x values come from organic results, 2x values from ads.
     */
    int FROM_ORGANIC = 11;
    int FROM_ORGANIC_ITEM = 12;
    /**
     * 21 is the card-mode button, 22 is an ad link, and 23 is a tile area.
     */
    int FROM_AD_APP = 21;
    int FROM_AD_WEB = 22;
    int FROM_AD_TILES = 23;

}
