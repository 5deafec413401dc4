/*
 * Gson envelope for the update endpoint; only data is read and code is ignored.
 */
package app.sdk.remote.response;

import java.io.Serializable;

public class UpdateResponse implements Serializable {
    public int code;
    public UpdateModel data;

    public UpdateModel getData() {
        return data;
    }
}
