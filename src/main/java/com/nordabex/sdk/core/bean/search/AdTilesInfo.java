/*
 * Wraps a list of ads as one SearchAppInfo entry; the constructor keeps the given list, not a
 * copy.
 */
package com.nordabex.sdk.core.bean.search;

import java.util.List;

public class AdTilesInfo extends SearchAppInfo {

    public List<AdInfo>    mTilesList;

    public AdTilesInfo(List<AdInfo> mTilesList) {
        this.mTilesList = mTilesList;
    }

    public List<AdInfo> getTilesList() {
        return mTilesList;
    }
}
