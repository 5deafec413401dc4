/*
 * One entry in the search result list. The upper fields describe the card: title, type, icon,
 * category, button text, web URL, description, package ID and sub-items. The lower fields are set
 * on the client to mark where the entry sits (first, header or footer) and whether it was merged
 * or already reported; only mIsMerged and mIsReported have setters.
 */
package com.nordabex.sdk.core.bean.search;

import java.util.List;
import java.util.Map;

public class SearchAppInfo {

    @Deprecated
    public String query;
    public String title;
    public String cardType;
    public String icon;
    public String category;
    public String buttonText;
    public String urlWeb;
    public String appDescription;
    public String appPackageId;
    /**
     * useWebView has no getter and is read as a public field.
     */
    public boolean useWebView;
    public List<AppItemInfo> appItemList;
    public Map<String, String> clientClickInfo;

    /**
     * rank and isFirstInList have no getters or setters; callers set and read them directly, and
     * they start as 0 and false.
     */
    public int rank;
    public boolean isFirstInList;
    public boolean mIsHeaderView; // 该条目是否是 mHeaderView
    public boolean mIsFooterView; // 该数据是是否是 mFooterView
    public boolean mIsHeaderAdapter; // 该数据是否是 mHeaderData
    public boolean mIsFooterAdapter; // 该数据是否是 mFooterData
    /**
     * Starts false for every new entry; setIsReported and isReported wrap it.
     */
    public boolean mIsReported; // 该数据 数据上报记录标志位
    public boolean mIsMerged; // 该数据是否是被混合数据

    public String getAppDescription() {
        return appDescription;
    }

    public List<AppItemInfo> getAppItemList() {
        return appItemList;
    }

    public void setIsMerged(boolean isMerged) {
        this.mIsMerged = isMerged;
    }

    public void setIsReported(boolean isReported) {
        this.mIsReported = isReported;
    }

    public String getAppPackageId() {
        return appPackageId;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCategory() {
        return category;
    }

    public Map<String, String> getClientClickInfo() {
        return clientClickInfo;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlWeb() {
        return urlWeb;
    }

    /**
     * 是否已经被上报
     * @return true 该SearchAppInfo的数据上报过了，false 没上报过
     */
    public boolean isReported() {
        return mIsReported;
    }
}
