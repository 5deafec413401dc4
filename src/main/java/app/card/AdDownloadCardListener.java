/*
 * Supplies an AdInfo's package id, click URL, title and client click info to CardClickListener's
 * onClick. Clicks are reported as ad tile item clicks, which need no search query, so reporting
 * does not depend on a current organic search.
 */
package app.card;

import android.content.Context;

import app.action.SearchUtils;

import com.nordabex.sdk.core.bean.search.AdInfo;

import java.util.Map;

public class AdDownloadCardListener extends CardClickListener {

    public AdInfo adInfo;

    public AdDownloadCardListener(Context context, AdInfo adInfo) {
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
        return 23;
    }

    @Override
    public String getWebUrl() {
        return adInfo == null ? null : adInfo.getAdTitle();
    }

    @Override
    public void reportClick() {
        // Without ad data there is nothing to report, so the report is skipped while onClick still
        // goes on to open the link.
        if (adInfo == null) {
            return;
        }
        SearchUtils.reportAdTilesItemClick(adInfo);
    }

    @Override
    public void onAppOpened() {

    }

    @Override
    public void onWebOpened() {

    }
}
