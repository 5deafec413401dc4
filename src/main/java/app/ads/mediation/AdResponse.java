/*
 * JSON record kept per ad key in preferences: adEnum picks how AdParser reads adId, as one id or a
 * comma-separated mediation list.
 */
package app.ads.mediation;

import java.io.Serializable;

public class AdResponse implements Serializable {
    public int adEnum;
    public String adId;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return this.adId;
    }

    public int getAdEnum() {
        return adEnum;
    }

    public void setAdEnum(int adEnum) {
        this.adEnum = adEnum;
    }
}
