/*
 * Request body for the SDK endpoint with chained setters; organic is an int, filled by the loader
 * with 1 or 0.
 */
package app.sdk.remote.request;

import com.google.gson.annotations.SerializedName;

public class SdkRequest {
    @SerializedName("app_name")
    public String appName;
    @SerializedName("app_version_code")
    public int appVersionCode;
    @SerializedName("organic")
    public int organic;

    public SdkRequest setOrganic(int organic) {
        this.organic = organic;
        return this;
    }

    public SdkRequest setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public SdkRequest setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
        return this;
    }
}
