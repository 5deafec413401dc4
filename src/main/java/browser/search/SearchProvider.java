package browser.search;

import app.browser.model.SearchItem;
import app.browser.model.SpeedDialItem;

import h.a.e_2;

import java.util.List;

/**
 * Supplies search engine, bookmark and shortcut data; SearchManager backs it with stored
 * preferences.
 */
public interface SearchProvider {

    e_2<List<SearchItem>> getHomeBookmarks();

    void setSearchUrl(String url);

    boolean isSearchBarShown();

    boolean isMoreMenuShown();

    int getSearchIconRes();

    List<List<SpeedDialItem>> getShortcutPages();

    List<SpeedDialItem> getSearchEngines();

    String getSearchUrl();

    /**
     * 根据输入数据构造url
     */
    String buildUrl(boolean isUrl, String template, String queryUrl);

}
