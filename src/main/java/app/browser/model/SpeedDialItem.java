/*
 * Shortcut entry mapped by Gson from JSON, holding an id, display name, click URL, icon URL or
 * resource id, and a checked flag. Setters return this so they can be chained.
 */
package app.browser.model;

import com.google.gson.annotations.SerializedName;

/**
 * 首页快捷方式
 */
public class SpeedDialItem {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("click_url")
    public String clickUrl;

    @SerializedName("icon_url")
    public String iconUrl;

    /**
     * An int that stays 0 when the JSON has no icon_id key. iconUrl, by contrast, has only a
     * getter and is filled by Gson or through its field.
     */
    @SerializedName("icon_id")
    public int iconId;

    /**
     * Read from the JSON key isCheck, not checked; when that key is absent, the value is false.
     */
    @SerializedName("isCheck")
    public boolean checked;

    public int getIconId() {
        return iconId;
    }

    public SpeedDialItem setIconId(int iconId) {
        this.iconId = iconId;
        return this;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public SpeedDialItem setName(String name) {
        this.name = name;
        return this;
    }

    public SpeedDialItem setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
        return this;
    }

    public SpeedDialItem setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }
}
