package app.search.merge;

import com.nordabex.sdk.core.bean.search.SearchAppInfo;

import java.util.List;

/**
 * 合并回调
 */
public interface MergeCallback {
    /**
     * 回调函数
     */
    public void onMerged(boolean merged, String query, List<? extends SearchAppInfo> apps);
}
