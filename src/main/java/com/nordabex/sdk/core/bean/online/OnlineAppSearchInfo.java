/*
 * Plain holder for one search response: session ID, status code, query, server config, the list of
 * app results and a time in milliseconds. Only some fields have getters; timeMilliSec, mIsAd and
 * mIsMerged are read and written as public fields.
 */
package com.nordabex.sdk.core.bean.online;

import com.nordabex.sdk.core.bean.search.ConfigResponse;
import com.nordabex.sdk.core.bean.search.SearchAppInfo;

import java.util.List;

public class OnlineAppSearchInfo {

    public String                  querySessionId;
    public int                     code;
    public String                  query;
    public ConfigResponse          configResponse;
    public List<SearchAppInfo>     appResponseList; //应用程序列表
    public long                    timeMilliSec;
    public boolean                 mIsAd;
    public boolean                 mIsMerged = false;

    public List<SearchAppInfo> getAppResponseList() {
        return appResponseList;
    }

    public int getCode() {
        return code;
    }

    public ConfigResponse getConfigResponse() {
        return configResponse;
    }

    public String getQuery() {
        return query;
    }

    public String getQuerySessionId() {
        return querySessionId;
    }

}
