/*
 * Serializable pair of URLs, one for searching and one for hot words, which Gson fills from the
 * JSON keys search_url and hot_word_url. The nested builder collects both values and copies them
 * into a new instance through the setters. hotWordUrl has a setter but no getter, so it is read
 * through its public field.
 */
package app.browser.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 搜索配置url
 */
public class SearchConfig implements Serializable {

    @SerializedName("search_url")
    public String searchUrl;

    @SerializedName("hot_word_url")
    public String hotWordUrl;

    public String getSearchUrl() {
        return searchUrl;
    }

    public void setSearchUrl(String searchUrl) {
        this.searchUrl = searchUrl;
    }

    public void setHotWordUrl(String hotWordUrl) {
        this.hotWordUrl = hotWordUrl;
    }

    @Override
    public String toString() {
        // Prints both fields under their JSON key names; a field that was never set appears as
        // null.
        return "SearchConfigModel{" +
                ", search_url='" + searchUrl + '\'' +
                ", hot_word_url='" + hotWordUrl + '\'' +
                '}';
    }

    /**
     * Each builder call overwrites the earlier value. build can be called more than once and
     * returns a new SearchConfig each time; any value not supplied stays null.
     */
    public static class SearchConfigBuilder {
        public String searchUrl;
        public String hotWordUrl;

        public SearchConfigBuilder searchUrl(String searchUrl) {
            this.searchUrl = searchUrl;
            return this;
        }

        public SearchConfigBuilder hotWordUrl(String hotWordUrl) {
            this.hotWordUrl = hotWordUrl;
            return this;
        }

        public SearchConfig build() {
            SearchConfig searchConfig = new SearchConfig();
            searchConfig.setSearchUrl(searchUrl);
            searchConfig.setHotWordUrl(hotWordUrl);
            return searchConfig;
        }
    }
}
