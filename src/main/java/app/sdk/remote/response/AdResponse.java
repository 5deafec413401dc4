/*
 * Gson envelope for the ad endpoint; the loader uses only getDatas.
 */
package app.sdk.remote.response;

import java.io.Serializable;
import java.util.List;

public class AdResponse implements Serializable {
    public int code;
    public List<AdModel> datas;

    public List<AdModel> getDatas() {
        return datas;
    }
}
