/*
 * Neither method has a default, so implementers must supply both outcomes.
 */
package app.action.json;

import org.json.JSONObject;

/**
 * Receives the search config JSON, or the reason it could not be had.
 */
public interface ConfigListener {
    void onSuccess(JSONObject data);

    void onFailure(String error);
}
