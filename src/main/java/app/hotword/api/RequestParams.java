/*
 * Fluent builder for request parameters. Each setter stores its value under a fixed key in one
 * HashMap and returns this for chaining, and getMap hands out that same map. The constants hold
 * the key names as sent.
 */
package app.hotword.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求接口参数定义和工具类
 */
public class RequestParams implements Serializable {
    @SerializedName("app_id")
    public static final String APP_ID = "app_id";

    @SerializedName("aid")
    public static final String AID = "aid";

    @SerializedName("device_id")
    public static final String DEVICE_ID = "device_id";

    @SerializedName("local")
    public static final String LOCAL = "local";

    @SerializedName("osv")
    public static final String OS_VERSION = "osv";

    @SerializedName("app_version_code")
    public static final String APP_VERSION_CODE = "app_version_code";

    @SerializedName("lan")
    public static final String LAN = "lan";

    @SerializedName("timestamp")
    public static final String TIMESTAMP = "timestamp";

    /**
     * A HashMap keeps no insertion order, and setting the same key twice keeps the last value.
     */
    public Map<String, Object> map = new HashMap<>();

    /**
     * A null argument is stored as a null entry, since HashMap accepts null values.
     */
    public RequestParams setAppId(String appId) {
        map.put(APP_ID, appId);
        return this;
    }

    public RequestParams setAid(String aid) {
        map.put(AID, aid);
        return this;
    }

    public RequestParams setDeviceId(String deviceId) {
        map.put(DEVICE_ID, deviceId);
        return this;
    }

    public RequestParams setLocal(String local) {
        map.put(LOCAL, local);
        return this;
    }

    public RequestParams setOsVersion(String osVersion) {
        map.put(OS_VERSION, osVersion);
        return this;
    }

    public RequestParams setAppVersionCode(String appVersionCode) {
        map.put(APP_VERSION_CODE, appVersionCode);
        return this;
    }

    public RequestParams setLan(String lan) {
        map.put(LAN, lan);
        return this;
    }

    public RequestParams setTimestamp(String timestamp) {
        map.put(TIMESTAMP, timestamp);
        return this;
    }

    /**
     * Returns the live map rather than a copy, so later setter calls on this object still appear
     * in it.
     */
    public Map<String, Object> getMap() {
        return map;
    }
}
