/*
 * Keeps the latest organic search response, ad response and merged result, and combines them
 * through a fresh ResultBuilder whenever either side arrives. Both setters work under lock, so
 * responses arriving on different threads are merged against one consistent pair. An incoming
 * response that SearchUtils ranks older than the stored one is dropped, and a merged result ranked
 * older than mergedResult is not published. The callback runs on the caller's thread while lock is
 * still held.
 */
package app.search.merge;

import android.util.Log;
import util.log.Logger;
import app.action.SearchUtils;

import com.nordabex.sdk.core.bean.online.OnlineAdInfo;
import com.nordabex.sdk.core.bean.online.OnlineAppSearchInfo;
import com.nordabex.sdk.core.bean.search.SearchAppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责数据合并
 */
public class DataMerger {
	public final Object lock = new Object();
	public OnlineAppSearchInfo organicInfo;
	public OnlineAdInfo adInfo;
	public MergeResult mergedResult;
    
    /**
     * A null callback is only logged, so either setter can be called without a listener.
     */
    public final void callMergeCallback(boolean merged, String query, List<? extends SearchAppInfo> merge, MergeCallback callback) {
        if (callback == null) {
            Logger.post(Log.DEBUG, "DataMerger", "callMergeCallback=>callback is null.");
            return;
        }
        
        callback.onMerged(merged, query, merge);
    }
    
    /**
     * 设置广告响应
     */
    public void setAdInfo(OnlineAdInfo adInfo, MergeCallback cb) {
        // On the ad path no rejection calls the callback; the caller hears only about successful
        // merges.
        if (!SearchUtils.isAdInfoValid(adInfo)) {
            Logger.post(Log.DEBUG, "DataMerger", "setAdInfo=>ad is invalid.");
            return;
        }
        
        synchronized (lock) {
            // A positive compareAd result, judged against the current organic query, rejects the
            // incoming ad and keeps the stored one.
            if (SearchUtils.compareAd(SearchUtils.getOrganicQuery(organicInfo), this.adInfo, adInfo) > 0) {
                Logger.post(Log.DEBUG, "DataMerger", "setAdInfo=>ad is timeout.");
                return;
            }
            
            this.adInfo = adInfo;
            
            ResultBuilder builder = new ResultBuilder();
            builder.adInfo = adInfo;
            builder.organicInfo = organicInfo;
            MergeResult result = builder.build();
            // build returns null while organic data is invalid, so an ad that arrives first is
            // stored here and merged later by setOrganicInfo.
            if (result == null) {
                Logger.post(Log.DEBUG, "DataMerger", "setAdInfo=>merge response is null.");
                return;
            }
            
            if (SearchUtils.compareSearchNodes(mergedResult, result) > 0) {
                Logger.post(Log.DEBUG, "DataMerger", "setAdInfo=>merged data is timeout.");
                return;
            }
            
            mergedResult = result;
            callMergeCallback(true, result.query, result.apps, cb);
        }
    }
    
    /**
     * 设置自然关键字搜索结果
     */
    public void setOrganicInfo(OnlineAppSearchInfo info, MergeCallback cb) {
        if (!SearchUtils.isOrganicInfoValid(info)) {
            Logger.post(Log.DEBUG, "DataMerger", "setOrganicInfo=>organic is invalid.");
            // This rejection passes an empty query and empty list, while later rejections pass the
            // query with a null list; callbacks must handle both.
            callMergeCallback(false, "", new ArrayList<SearchAppInfo>(), cb);
            return;
        }
        
        synchronized (lock) {
            if (SearchUtils.compareOrganic(organicInfo, info) > 0) {
                Logger.post(Log.DEBUG, "DataMerger", "setOrganicInfo=>organic is timeout.");
                callMergeCallback(false, info.getQuery(), null, cb);
                return;
            }
            
            organicInfo = info;
            
            ResultBuilder builder = new ResultBuilder();
            builder.adInfo = adInfo;
            builder.organicInfo = info;
            MergeResult result = builder.build();
            if (result == null) {
                Logger.post(Log.DEBUG, "DataMerger", "setOrganicInfo=>merge response is null.");
                callMergeCallback(false, info.getQuery(), null, cb);
                return;
            }
            
            if (SearchUtils.compareSearchNodes(mergedResult, result) > 0) {
                Logger.post(Log.DEBUG, "DataMerger", "setOrganicInfo=>merged data is timeout.");
                callMergeCallback(false, info.getQuery(), null, cb);
                return;
            }
            
            mergedResult = result;
            callMergeCallback(true, result.query, result.apps, cb);
        }
    }
}
