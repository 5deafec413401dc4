/*
 * One ad entry, made a SearchAppInfo subclass so it can sit in the same result lists as app
 * entries.
 */
package com.nordabex.sdk.core.bean.search;

public class AdInfo extends SearchAppInfo {
    public String      adId;
    public String      adNetwork;
    public String      adTitle;
    public String      adImageLink;
    public String      adIcon;
    public String      adDescription;
    public String      adClickUrl;
    public String      adLandingPageUrl;
    public String      params;
    public String []   adTitleList;
    /**
     * position is the only field here with a setter, so it can be changed through a method after
     * the ad is filled.
     */
    public int         position;
    public int []      positionList;

    public String getAdClickUrl() {
        return adClickUrl;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public String getAdIcon() {
        return adIcon;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdImageLink() {
        return adImageLink;
    }

    public String getAdLandingPageUrl() {
        return adLandingPageUrl;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getAdTitle() {
        return adTitle;
    }

    /**
     * The array getters return the stored array itself, so changes made by a caller show up in
     * this object.
     */
    public String[] getAdTitleList() {
        return adTitleList;
    }

    public int getPosition() {
        return position;
    }

    public int[] getPositionList() {
        return positionList;
    }


    public void setPosition(int position) {
        this.position = position;
    }
}
