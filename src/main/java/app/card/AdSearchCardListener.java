/*
 * Feeds an AdInfo into CardClickListener's onClick, but returns the ad id rather than an app
 * package id as the package id. The app-opening check in onClick therefore looks for an activity
 * under that id. Clicks are reported with the current organic query and session, and opening an
 * app or a web page triggers no further action.
 */
package app.card;

import android.content.Context;

import app.action.SearchUtils;

import com.nordabex.sdk.core.bean.online.OnlineAppSearchInfo;
import com.nordabex.sdk.core.bean.search.AdInfo;

import java.util.Map;

public class AdSearchCardListener extends CardClickListener {

    public AdInfo adInfo;

    public AdSearchCardListener(Context context, AdInfo adInfo) {
        super(context);
        this.adInfo = adInfo;
    }

    @Override
    public String getPackageId() {
        return adInfo == null ? null : adInfo.getAdId();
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
        return 22;
    }

    @Override
    public String getWebUrl() {
        return adInfo == null ? null : adInfo.getAdTitle();
    }

    @Override
    public void reportClick() {
        OnlineAppSearchInfo info = SearchUtils.getCurrentOrganic();
        // Reporting needs both a current organic search and ad data; if either is missing, the
        // click goes unreported.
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
