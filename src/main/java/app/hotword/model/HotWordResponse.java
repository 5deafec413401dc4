/*
 * Top-level Gson response holding a status code and the hot word data; code binds by its own field
 * name.
 */
package app.hotword.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HotWordResponse implements Serializable {
    @SerializedName("data")
    public HotWordData data;

    public int code;

    public HotWordData getData() {
        return data;
    }

}
