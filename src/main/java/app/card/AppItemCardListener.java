/*
 * Handles a click on one item inside an app search result. The link, web title and server report
 * params come from the AppItemInfo, while the package id and the reported app come from the parent
 * SearchAppInfo. Click, app-open and web-open events are each reported with the current organic
 * query, session id, card position and item id. The base onClick calls reportClick first, then
 * onAppOpened or onWebOpened depending on where the link ended up.
 */
package app.card;

import android.content.Context;
import android.text.TextUtils;

import app.action.SearchUtils;

import com.nordabex.sdk.core.bean.online.OnlineAppSearchInfo;
import com.nordabex.sdk.core.bean.search.AppItemInfo;
import com.nordabex.sdk.core.bean.search.SearchAppInfo;

import java.util.Map;

public class AppItemCardListener extends CardClickListener {
    public SearchAppInfo searchApp;
    public AppItemInfo appItem;
    /**
     * The card position is stored as text because the report calls take it as a string; for
     * example, pos 3 becomes "3".
     */
    public String position;

    public AppItemCardListener(Context context, SearchAppInfo searchApp, AppItemInfo appItem, int pos) {
        super(context);
        this.searchApp = searchApp;
        this.appItem = appItem;
        this.position = String.valueOf(pos);
    }

    @Override
    public String getPackageId() {
        return searchApp == null ? null : searchApp.getAppPackageId();
    }

    @Override
    public Map<String, String> getReportParams() {
        return appItem == null ? null : appItem.getClientClickInfo();
    }

    @Override
    public String getLink() {
        return appItem == null ? null : appItem.getItemLink();
    }

    @Override
    public int getAppType() {
        return 12;
    }

    @Override
    public String getWebUrl() {
        return appItem == null ? null : appItem.getItemTitle();
    }

    @Override
    public void reportClick() {
        OnlineAppSearchInfo info = SearchUtils.getCurrentOrganic();
        // All three are required: the organic search supplies the query context, searchApp is the
        // app being reported, and appItem supplies the item id.
        if (null != info && null != searchApp && info != null && null != searchApp && null != appItem) {

            String query = info.getQuery();
            String itemId = appItem.getItemId();
            // A null or empty item id is replaced by the placeholder "defaultItemId", so every
            // report carries a non-empty id. The same substitution is repeated in onAppOpened and
            // onWebOpened.
            itemId = TextUtils.isEmpty(itemId) ? "defaultItemId" : itemId;
            SearchUtils.reportOrganicCardClick(query, info.getQuerySessionId(), position, itemId, searchApp);
        }

    }

    @Override
    public void onAppOpened() {
        OnlineAppSearchInfo info = SearchUtils.getCurrentOrganic();
        if (null != info && null != searchApp && info != null && null != searchApp && null != appItem) {

            String query = info.getQuery();
            String itemId = appItem.getItemId();
            itemId = TextUtils.isEmpty(itemId) ? "defaultItemId" : itemId;
            SearchUtils.reportOrganicOpenApp(query, info.getQuerySessionId(), position, itemId, searchApp);
        }
    }

    @Override
    public void onWebOpened() {
        OnlineAppSearchInfo info = SearchUtils.getCurrentOrganic();
        if (null != info && null != searchApp && info != null && null != searchApp && null != appItem) {

            String query = info.getQuery();
            String itemId = appItem.getItemId();
            itemId = TextUtils.isEmpty(itemId) ? "defaultItemId" : itemId;
            SearchUtils.reportOrganicOpenWeb(query, info.getQuerySessionId(), position, itemId, searchApp);
        }

    }
}
