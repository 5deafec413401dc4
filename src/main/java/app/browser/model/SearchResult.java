/*
 * One search result mapped by Gson from JSON, holding a title, cover image, source, search URL,
 * keyword and two flags. Each setter returns this, so values can be chained, for example new
 * SearchResult().setTitle(t).setSearchUrl(u).
 */
package app.browser.model;

import com.google.gson.annotations.SerializedName;

/**
 * 搜索结果
 */
public class SearchResult {
    @SerializedName("title")
    public String title;

    @SerializedName("cover_image_url")
    public String coverImageUrl;

    @SerializedName("source")
    public String source;

    /**
     * Unlike the snake_case cover_image_url, this JSON key is camelCase and must match exactly.
     */
    @SerializedName("searchUrl")
    public String searchUrl;

    /**
     * The JSON keys isHotWord and isVerifyPassword map to fields without the "is" prefix. When a
     * key is absent, the field keeps its default of false.
     */
    @SerializedName("isHotWord")
    public boolean hotWord;

    @SerializedName("isVerifyPassword")
    public boolean verifyPassword;

    /**
     * Has a setter but no getter; reads go through the public field.
     */
    @SerializedName("keyword")
    public String keyword;


    public SearchResult setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public SearchResult setSearchUrl(String searchUrl) {
        this.searchUrl = searchUrl;
        return this;
    }

    public SearchResult setSource(String source) {
        this.source = source;
        return this;
    }

    public SearchResult setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSearchUrl() {
        return searchUrl;
    }

    public SearchResult setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public boolean isHotWord() {
        return hotWord;
    }

    public boolean isVerifyPassword() {
        return verifyPassword;
    }

    public SearchResult setHotWord(boolean hotWord) {
        this.hotWord = hotWord;
        return this;
    }

    public SearchResult setVerifyPassword(boolean verifyPassword) {
        this.verifyPassword = verifyPassword;
        return this;
    }
}
