/*
 * Request body shared by the config and update calls, which differ only in configKey. With a
 * default Gson, an unset string field is left out of the JSON, while an unset int is sent as 0.
 */
package app.sdk.remote.request;

import com.google.gson.annotations.SerializedName;

public class ConfigRequest {
    @SerializedName("app_name")
    public String appName;
    @SerializedName("app_version_code")
    public int appVersionCode;
    @SerializedName("config_key")
    public String configKey;

    public ConfigRequest setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
        return this;
    }

    public ConfigRequest setConfigKey(String configKey) {
        this.configKey = configKey;
        return this;
    }

    public ConfigRequest setAppName(String appName) {
        this.appName = appName;
        return this;
    }
}
