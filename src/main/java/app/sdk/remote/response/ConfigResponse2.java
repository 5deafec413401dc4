/*
 * Gson envelope for the config endpoint; the loader reads data and never checks code.
 */
package app.sdk.remote.response;

import java.io.Serializable;

public class ConfigResponse2 implements Serializable {
    public int code;
    public ConfigModel data;

    public ConfigModel getData() {
        return data;
    }
}
