/*
 * Carries one merge outcome: the query, both source responses, and the combined list of organic
 * entries and ads.
 */
package app.search.merge;

import com.nordabex.sdk.core.bean.online.OnlineAdInfo;
import com.nordabex.sdk.core.bean.online.OnlineAppSearchInfo;
import com.nordabex.sdk.core.bean.search.SearchAppInfo;

import java.util.List;

/**
 * 合并结果
 */
public class MergeResult {
    public String query;
    public OnlineAppSearchInfo organicInfo;
    
    public OnlineAdInfo adInfo;

    public List<? extends SearchAppInfo> apps;
}
