/*
 * Request body for the ad endpoint; the chained setters return this, and SerializedName gives the
 * snake_case keys Gson writes.
 */
package app.sdk.remote.request;

import com.google.gson.annotations.SerializedName;

public class AdRequest {
    @SerializedName("app_name")
    public String appName;
    @SerializedName("app_version_code")
    public int appVersionCode;
    @SerializedName("api_version")
    public int apiVersion;

    public AdRequest setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public AdRequest setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
        return this;
    }

    public AdRequest setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
        return this;
    }
}
