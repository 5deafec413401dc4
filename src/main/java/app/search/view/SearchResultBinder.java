/*
 * Receives search results through DataCallback, pushes them into the result view's adapter and
 * then tells the view to handle the outcome. A missing adapter reports failure to the view, while
 * a null result list is only logged.
 */
package app.search.view;

import android.util.Log;

import app.report.DataCallback;

import com.nordabex.sdk.core.bean.search.SearchAppInfo;

import java.util.List;

import ui.adapter.CardListAdapter;
import search.result.view.BaseSearchResultView;
import util.log.Logger;

public class SearchResultBinder implements DataCallback {

    public final BaseSearchResultView view;

    public SearchResultBinder(BaseSearchResultView view) {
        this.view = view;
    }

    @Override
    public void onDataResult(boolean isLoss,
                             String keyword,
                             List<? extends SearchAppInfo> apps) {
        CardListAdapter adapter = view.mAdapter;
        if (adapter == null) {
            Logger.post(Log.DEBUG, "BaseQurySearchResultView", "adapter is null by query:" + keyword);
            this.view.callDealResult(false);
            return;
        }
        // A null list returns without calling callDealResult, unlike the missing-adapter case,
        // which passes false.
        if (apps == null) {
            Logger.post(Log.DEBUG, "BaseQurySearchResultView", "result is null by query:" + keyword);
            return;
        }
        boolean isUpdate = adapter.updateData(keyword, apps);
        // callDealResult runs only when updateData reports a change, and it passes on the isLoss
        // flag.
        if (isUpdate) {
            this.view.callDealResult(isLoss);
        }
    }
}
