/*
 * The contract for the browser's search and home-screen data. It covers home bookmarks as a
 * Flowable, choosing the search engine and its icon, search bar and menu visibility, shortcut
 * pages, the engine list, and building a URL from typed input. SearchManager implements it from
 * stored preferences.
 */
package browser.search;

import app.browser.model.SearchItem;
import app.browser.model.SpeedDialItem;

import io.reactivex.Flowable;

import java.util.List;

public interface SearchProvider {

    Flowable<List<SearchItem>> getHomeBookmarks();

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
