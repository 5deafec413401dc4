/*
 * Gson envelope for the SDK endpoint; the loader stores datas only when code equals 200.
 */
package app.sdk.remote.response;

import java.io.Serializable;

public class SdkResponse implements Serializable {
    public int code;
    public SdkModel datas;

    public int getCode() {
        return code;
    }

    public SdkModel getDatas() {
        return datas;
    }
}
