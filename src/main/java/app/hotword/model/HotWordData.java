/*
 * Gson wrapper for the hotwords array; the list starts empty, so a response without that field
 * yields an empty list.
 */
package app.hotword.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotWordData implements Serializable {
    @SerializedName("hotwords")
    public List<HotWord> hotWords = new ArrayList<HotWord>();

    public List<HotWord> getHotWords() {
        return hotWords;
    }
}
