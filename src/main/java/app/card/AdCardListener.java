/*
 * Adapts an AdInfo to the CardClickListener click flow. The ad's package id, click URL and client
 * click info feed the base onClick, and the first entry of the ad title list serves as the web
 * title. Clicks are reported together with the current organic search query and session. Opening
 * an app or a web page triggers no further action.
 */
package app.card;

import android.content.Context;

import app.action.SearchUtils;

import com.nordabex.sdk.core.bean.online.OnlineAppSearchInfo;
import com.nordabex.sdk.core.bean.search.AdInfo;

import java.util.Map;

public class AdCardListener extends CardClickListener {
    public AdInfo adInfo;

    public AdCardListener(Context context, AdInfo adInfo) {
        super(context);
        this.adInfo = adInfo;
    }

    @Override
    public String getPackageId() {
        return adInfo == null ? null : adInfo.getAppPackageId();
    }

    @Override
    public Map<String, String> getReportParams() {
        return adInfo == null ? null : adInfo.getClientClickInfo();
    }

    @Override
    public String getLink() {
        return adInfo == null ? null : adInfo.getAdClickUrl();
    }

    @Override
    public int getAppType() {
        return 21;
    }

    @Override
    public String getWebUrl() {
        if (null == adInfo) {
            return null;
        }
        // Only the first title is used, so {"A","B"} yields "A". A null or empty array gives an
        // empty string, which the base onClick handles the same way as null.
        String strling[] = adInfo.getAdTitleList();
        return strling == null || strling.length < 1 ? "" : strling[0];
    }

    @Override
    public void reportClick() {
        OnlineAppSearchInfo info = SearchUtils.getCurrentOrganic();
        if (null != info && null != adInfo && info != null && null != adInfo) {

            String query = info.getQuery();

            SearchUtils.reportAdCardClick(query, info.getQuerySessionId(), adInfo);
        }

    }

    @Override
    public void onAppOpened() {

    }

    @Override
    public void onWebOpened() {

    }


}
