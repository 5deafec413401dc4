/*
 * Serializable search or site entry holding a title, URL, image, hot-word flag and type. A static
 * list shared by every caller is seeded with preset sites when the class loads.
 */
package app.browser.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.module.browser.ui.search.site.DefaultSites;

public class SearchItem implements Serializable {
    /**
     * Filled once in the static initializer and mutable afterwards, so anything added or removed
     * is seen by every user of the class.
     */
    public static final List<SearchItem> items = new ArrayList<>();

    public String title;
    public String url;
    public String img;
    public boolean isHotWord;
    public int type;
    
    /**
     * Leaves the strings null, isHotWord false and type 0.
     */
    public SearchItem(){}

    // Fills the list with the first six preset sites
    static {
        // DefaultSites is initialised before its arrays are read. The loop reads indices 0 to 5,
        // so each array needs at least six entries; otherwise class loading fails with
        // ExceptionInInitializerError. Each seed gets an empty image, isHotWord false and type 0.
        DefaultSites.INSTANCE.init();
        String[] titles = DefaultSites.INSTANCE.getTitles();
        String[] urls = DefaultSites.INSTANCE.getUrls();
        for (int i = 0; i < 6; i++) {
            items.add(new SearchItem(titles[i], urls[i], "", false, 0));
        }
    }

    public SearchItem(String title, String url, String img, boolean isHotWord, int type) {
        this.title = title;
        this.url = url;
        this.img = img;
        this.isHotWord = isHotWord;
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHotWord() {
        return isHotWord;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHotWord(boolean hotWord) {
        isHotWord = hotWord;
    }
}
