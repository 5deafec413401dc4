/*
 * One ad source for MediationAdLoader: an AdType with its unit id, plus a banner flag that
 * AdParser.buildAdConfig sets for native sources placed in banner slots. The no-argument
 * constructor leaves type and id null until the setters run.
 */
package app.ads.mediation;

import java.io.Serializable;

import ads.mediation.AdType;

public class AdConfig2 implements Serializable {

    public boolean isBanner = false;
    public AdType type;
    public String adId;

    public AdConfig2(AdType type, String adId) {
        this.type = type;
        this.adId = adId;
    }

    public void setBanner(boolean banner) {
        isBanner = banner;
    }

    public AdType getType() {
        return type;
    }

    public boolean isBanner() {
        return isBanner;
    }

    public void setType(AdType type) {
        this.type = type;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public AdConfig2() {
    }
}
