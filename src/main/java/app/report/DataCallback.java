package app.report;

import com.nordabex.sdk.core.bean.search.SearchAppInfo;

import java.util.List;

/**
 * Callback type passed to SearchDataService.requestAdAsync: it receives the merged result list.
 */
public interface DataCallback {
    void onDataResult(boolean isLoss, String keyword, List<? extends SearchAppInfo> apps);
}
