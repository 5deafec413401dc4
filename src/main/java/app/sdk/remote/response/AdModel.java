/*
 * Gson-mapped record of one ad placement: each field takes the JSON key named in its annotation,
 * and the getters return those strings as parsed, null where the key was absent.
 */
package app.sdk.remote.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One placement of the ad list: id is the placement's preference key (the first item of its
 * R.array), the ids are what AdParser stores for it.
 */
public class AdModel implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("mediation_ids")
    public String mediationIds;
    @SerializedName("admob_id")
    public String admobId;
    @SerializedName("fb_id")
    public String fbId;

    public String getId() {
        return id;
    }

    public String getMediationIds() {
        return mediationIds;
    }

    public String getAdmobId() {
        return admobId;
    }

    public String getFbId() {
        return fbId;
    }
}
