/*
 * Collects request parameters in a map and turns them into the JSON text used as request bodies.
 * Entries with an empty key or a null value are dropped, but empty-string values are kept and
 * sent.
 */
package app.action;

import android.text.TextUtils;

import util.log.Logger;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 统一定义action的参数结构
 */
public class ActionBean {
    // the params to send.
    public HashMap<String, Object> params = new HashMap<>();

    /**
     * request params to  json string.
     */
    public String toJson() {
        try {
            return new JSONObject(params).toString();
        } catch (Exception e) {
            Logger.error("ActionBean", e);
            // If serialization fails, the error is logged and an empty JSON object is returned, so
            // callers always get a usable body.
            return "{}";
        }
    }

    /**
     * put param, ignoring an empty key or a null value.
     */
    public void put(String key, Object value) {
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        if (params == null) {
            return;
        }
        params.put(key, value);
    }

}
