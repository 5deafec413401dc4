/*
 * Gson model for one hot word entry, with its id, keyword, title and cover image URL bound to the
 * JSON names given in the annotations.
 */
package app.hotword.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HotWord implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("keyword")
    public String keyword;

    @SerializedName("title")
    public String title;

    /**
     * Bound from cover_image_url; there is no accessor, so callers read the field directly.
     */
    @SerializedName("cover_image_url")
    public String coverImageUrl;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
