/*
 * Drives CardClickListener's onClick from a single SearchAppInfo. Its package id, web URL, title
 * and client click info serve as the package, link, web title and report params. Click, app-open
 * and web-open events are reported against the current organic query and session, with the card
 * position and an empty item id where AppItemCardListener passes an item's id.
 */
package app.card;

import android.content.Context;

import app.action.SearchUtils;

import com.nordabex.sdk.core.bean.online.OnlineAppSearchInfo;
import com.nordabex.sdk.core.bean.search.SearchAppInfo;

import java.util.Map;

public class SearchAppCardListener extends CardClickListener {
    public SearchAppInfo searchApp;
    public String position;

    public SearchAppCardListener(Context context, SearchAppInfo searchApp, int pos) {
        super(context);
        this.searchApp = searchApp;
        // The position is kept as a string to match the report call parameters; for example, 0
        // becomes "0".
        this.position = String.valueOf(pos);
    }

    @Override
    public String getPackageId() {
        return searchApp == null ? null : searchApp.getAppPackageId();
    }

    @Override
    public Map<String, String> getReportParams() {
        return searchApp == null ? null : searchApp.getClientClickInfo();
    }

    @Override
    public String getLink() {
        return searchApp == null ? null : searchApp.getUrlWeb();
    }

    @Override
    public int getAppType() {
        return 11;
    }

    @Override
    public String getWebUrl() {
        return searchApp == null ? null : searchApp.getTitle();
    }

    @Override
    public void reportClick() {
        OnlineAppSearchInfo info = SearchUtils.getCurrentOrganic();
        // No report is sent when there is no current organic search or no app data.
        if (null != info && null != searchApp && info != null && null != searchApp) {

            String query = info.getQuery();

            SearchUtils.reportOrganicCardClick(query, info.getQuerySessionId(), position, "", searchApp);
        }

    }

    @Override
    public void onAppOpened() {
        OnlineAppSearchInfo info = SearchUtils.getCurrentOrganic();
        if (null != info && null != searchApp && info != null && null != searchApp) {

            String query = info.getQuery();

            SearchUtils.reportOrganicOpenApp(query, info.getQuerySessionId(), position, "", searchApp);
        }
    }

    @Override
    public void onWebOpened() {
        OnlineAppSearchInfo info = SearchUtils.getCurrentOrganic();
        if (null != info && null != searchApp && info != null && null != searchApp) {

            String query = info.getQuery();
            SearchUtils.reportOrganicOpenWeb(query, info.getQuerySessionId(), position, "", searchApp);
        }

    }
}
