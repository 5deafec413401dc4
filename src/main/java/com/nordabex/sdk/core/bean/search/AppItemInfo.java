/*
 * One sub-item inside a SearchAppInfo's appItemList: ID, title, snippet text, link, icon path and
 * a string-to-string client click map. itemSnippets has no getter and is read as a public field.
 */
package com.nordabex.sdk.core.bean.search;

import java.util.Map;

public class AppItemInfo {

    public String itemId;
    public String itemTitle;
    public String itemSnippets;
    public String itemLink;
    public String itemIconPath;
    public Map<String, String> clientClickInfo;

    public Map<String, String> getClientClickInfo() {
        return clientClickInfo;
    }

    public String getItemIconPath() {
        return itemIconPath;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemLink() {
        return itemLink;
    }

    public String getItemTitle() {
        return itemTitle;
    }
}
