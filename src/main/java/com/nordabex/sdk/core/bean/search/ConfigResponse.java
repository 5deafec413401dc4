/*
 * Server settings sent with a search response: whether ads show on an empty search, how many, and
 * whether to use an HTTPS endpoint.
 */
package com.nordabex.sdk.core.bean.search;

public class ConfigResponse {
    public boolean enableEmptySearchAds;
    public int numEmptySearchAds;
    public boolean useHttpsEndPoint;

    public int getNumEmptySearchAds() {
        return numEmptySearchAds;
    }

    public boolean isEnableEmptySearchAds() {
        return enableEmptySearchAds;
    }

    public boolean isUseHttpsEndPoint() {
        return useHttpsEndPoint;
    }
}
