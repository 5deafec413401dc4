/*
 * Turns a raw text response into an org.json JSONObject for a ConfigListener and forwards
 * transport errors unchanged. The listener is cleared after its first notification, so any later
 * call only logs.
 */
package app.action.json;

import android.util.Log;
import util.log.Logger;
import net.garrobex.TextCallback;

import org.json.JSONObject;

/**
 * 统一JsonObject转换处理。
 */
public class JsonActionCallback implements TextCallback {
    public ConfigListener callback;

    public JsonActionCallback(ConfigListener callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(String error) {
        if (callback == null) {
            Logger.post(Log.DEBUG, "JsonAction", "json callback is null in onFailure.");
            return;
        }
        callback.onFailure(error);
        callback = null;
    }

    @Override
    public void onSuccess(String result) {
        if (callback == null) {
            Logger.post(Log.DEBUG, "JsonAction", "json callback is null in onSuccess.");
            return;
        }
        JSONObject data;
        try {
            // Invalid JSON, or an exception thrown by the listener's own onSuccess, lands in the
            // catch and is reported through onFailure with the exception message.
            data = new JSONObject(result);
            callback.onSuccess(data);
            callback = null;
        } catch (Exception e) {
            Logger.post(Log.DEBUG, "JsonAction", "json format error:" + e.getMessage());
            callback.onFailure(e.getMessage());
            callback = null;
        }
    }
}
