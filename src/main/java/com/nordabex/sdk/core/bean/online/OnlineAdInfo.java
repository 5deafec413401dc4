/*
 * Search response that also carries a list of ad entries and a float ad ratio, on top of the
 * fields it inherits.
 */
package com.nordabex.sdk.core.bean.online;

import com.nordabex.sdk.core.bean.search.AdInfo;

import java.util.List;

public class OnlineAdInfo extends OnlineAppSearchInfo {

    public List<AdInfo>            adResponseList;
    public float                   adRatio;

    public float getAdRatio() {
        return adRatio;
    }

    public List<AdInfo> getAdResponseList() {
        return adResponseList;
    }

}
