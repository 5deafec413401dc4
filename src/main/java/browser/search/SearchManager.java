/*
 * Keeps the browser's navigation settings in SpUtils preferences and uses Gson to turn structured
 * values into JSON and back. It stores the search config, the chosen engine URL, two bookmark
 * lists, speed-dial shortcuts and UI flags. Every getter reads preferences again on each call.
 * When a key is empty it falls back to defaults built in code: Google search URLs and a fixed list
 * of twelve shortcuts. These defaults are not written back. Bookmark edits read the whole list
 * with getBookmarks, change it in memory and write the whole list back under one key. buildUrl
 * turns typed input into a URL.
 */
package browser.search;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Preconditions;

import com.google.gson.Gson;
import com.module.browsermodule.R;

import app.browser.model.SearchConfig;
import app.browser.model.SearchItem;
import app.browser.model.SearchItemList;
import app.browser.model.SpeedDialItem;
import app.browser.model.SpeedDialResponse;
import app.global.AppContext;
import app.ui.util.DeviceUtils;
import app.ui.util.SpUtils;

import io.reactivex.Flowable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**导航数据都存储在这个类中*/
public class SearchManager implements SearchProvider {
    /**
     * Used only to read string resources and to pass to DeviceUtils. Preferences are opened from
     * the application instead.
     */
    public final Context context;
    public SpUtils prefs;
    public Gson gson;

    public SearchManager(Context context) {
        // checkNotNull throws a NullPointerException at construction if no context is given.
        this.context = Preconditions.checkNotNull(context);
        // Preferences come from the global application held by AppContext, not from the context
        // passed in, so every instance shares the same storage.
        prefs = SpUtils.getInstance(AppContext.instance.getApplication());
        gson = new Gson();
    }

    @Override
    public String getSearchUrl() {
        // Reads the URL from the stored SearchConfig, not the SEARCH_ENGINE_URL key that
        // setSearchUrl writes. If that URL is empty or null, the Google search URL is used.
        String url = getSearchConfig().getSearchUrl();
        return TextUtils.isEmpty(url) ? context.getString(R.string.common_search_google_url) : url;
    }

    public void setSearchBarShown(boolean shown) {
        prefs.putBoolean("SEARCH_BAR_SHOW", shown);
    }

    @Override
    public boolean isSearchBarShown() {
        // Defaults to hidden until setSearchBarShown has stored a value.
        return prefs.getBoolean("SEARCH_BAR_SHOW", false);
    }

    @Override
    public boolean isMoreMenuShown() {
        // Nothing in this class writes this key, so it stays at its true default unless other code
        // sets it.
        return prefs.getBoolean("SEARCH_MENU_MORE", true);
    }

    @Override
    public Flowable<List<SearchItem>> getHomeBookmarks() {
        // Flowable.just takes a value that is already computed, so the preferences are read when
        // this method is called, not when the Flowable is subscribed.
        return Flowable.just(getHomeBookmarkList());
    }

    @Override
    public List<List<SpeedDialItem>> getShortcutPages() {
        // Splits the shortcuts into pages of at most eight. With 20 items, count is 2, giving
        // pages [0,8) and [8,16), and the remainder 4 adds a last page [16,20). With 16 items
        // there are exactly two pages, and with none the result is empty.
        List<List<SpeedDialItem>> result = new ArrayList<>();
        final int pageSize = 8;
        SpeedDialResponse response = getCommonUrlData();
        List<SpeedDialItem> shortcutList = response.getSpeedDial();
        int count = shortcutList.size() / pageSize;

        int i = 0;
        while (i < count) {
            // subList returns views backed by the response's list, so each page reflects that list
            // rather than holding a copy.
            result.add(shortcutList.subList(i * pageSize, (i + 1) * pageSize));
            i++;
        }

        int remainder = shortcutList.size() % pageSize;
        if (remainder != 0) {
            // After the loop, i equals count, so the partial page starts right after the last full
            // page.
            result.add(shortcutList.subList(i * pageSize, i * pageSize + remainder));
        }
        return result;

    }

    @Override
    public List<SpeedDialItem> getSearchEngines() {
        // The stored engine URL, or Google's when none is stored. It decides which entry is
        // checked.
        String url = getSearchEngineUrl();
        List<SpeedDialItem> items = new ArrayList<>();

        // Six engines are built in a fixed order. An entry is checked only if its search URL
        // exactly equals the stored one, so a stored URL that matches no entry leaves them all
        // unchecked.
        items.add(new SpeedDialItem().setName(context.getString(R.string.common_google)).
                setIconId(R.mipmap.browser_safe_search_google_icon).
                setClickUrl(context.getString(R.string.common_search_google_url)).
                setChecked(context.getString(R.string.common_search_google_url).equals(url)));

        items.add(new SpeedDialItem().setName(context.getString(R.string.common_baidu)).
                setIconId(R.mipmap.browser_safe_search_baidu_icon).
                setClickUrl(context.getString(R.string.common_search_baidu_url)).
                setChecked(context.getString(R.string.common_search_baidu_url).equals(url)));

        items.add(new SpeedDialItem().setName(context.getString(R.string.common_yahoo)).
                setIconId(R.mipmap.browser_safe_search_yahoo_icon).
                setClickUrl(context.getString(R.string.common_search_yahoo_url)).
                setChecked(context.getString(R.string.common_search_yahoo_url).equals(url)));

        items.add(new SpeedDialItem().setName(context.getString(R.string.common_bing)).
                setIconId(R.mipmap.browser_safe_search_bing_icon).
                setClickUrl(context.getString(R.string.common_search_bing_url)).
                setChecked(context.getString(R.string.common_search_bing_url).equals(url)));

        items.add(new SpeedDialItem().setName(context.getString(R.string.common_aol)).
                setIconId(R.mipmap.browser_safe_search_aol_icon).
                setClickUrl(context.getString(R.string.common_search_aol_url)).
                setChecked(context.getString(R.string.common_search_aol_url).equals(url)));

        items.add(new SpeedDialItem().setName(context.getString(R.string.common_duckduckgo)).
                setIconId(R.mipmap.browser_safe_search_duck_icon).
                setClickUrl(context.getString(R.string.common_search_duckduckgo_url)).
                setChecked(context.getString(R.string.common_search_duckduckgo_url).equals(url)));


        return items;

    }

    public Flowable<List<SearchItem>> getBookmarksObservable() {
        // Like getHomeBookmarks, this reads the list eagerly when the method is called.
        return Flowable.just(getBookmarks());
    }

    public List<SearchItem> getBookmarks() {
        List<SearchItem> list = new ArrayList<>();
        // Bookmarks are stored as a SearchItemList wrapper object in the format written by
        // saveBookmarks and addBookmark. A missing or empty value gives a new mutable empty list.
        String json = prefs.getString("BROWSE_BOOK_MARKES", "");
        return !TextUtils.isEmpty(json) ?
                gson.fromJson(json, SearchItemList.class).getSearchItems() : list;
    }

    public List<SearchItem> getHomeBookmarkList() {
        List<SearchItem> list = new ArrayList<>();
        // Home bookmarks use a separate key and are stored as a bare JSON array, not in the
        // SearchItemList wrapper.
        String json = prefs.getString("BROWSE_BOOK_MARKES_HOME", "");
        if (!TextUtils.isEmpty(json)) {
            // A plain List.class would lose the element type because of erasure, so the token
            // supplies the parameterized List<SearchItem> type and Gson builds SearchItem objects.
            Type type = new BookmarkListToken(this).getType();
            list = gson.fromJson(json, type);
        }
        return list;
    }

    public Long getLastHomeSearchClickTime() {
        // Returns 0 when no time is stored. resetHomeSearchClickTime writes that same 0 back.
        return prefs.getLong("BROWSE_SEARCH_CLICK_HOME_TIME", 0L);
    }

    public SearchConfig getSearchConfig() {
        String json = prefs.getString("SEARCH_CONFIG", "");

        // With no stored config, a new one is built on each call with Google as both the hot-word
        // URL and the search URL. It is not saved.
        if (TextUtils.isEmpty(json)) {
            SearchConfig.SearchConfigBuilder builder = new SearchConfig.SearchConfigBuilder();
            builder.hotWordUrl(context.getString(R.string.common_search_google_url));
            builder.searchUrl(context.getString(R.string.common_search_google_url));
            return builder.build();
        }

        return gson.fromJson(json, SearchConfig.class);
    }

    public String getSearchEngineUrl() {
        // The same key that setSearchUrl writes. When it is absent, the Google search URL is
        // returned.
        return prefs.getString("SEARCH_ENGINE_URL", context.getString(R.string.common_search_google_url));
    }

    public SpeedDialResponse getCommonUrlData() {
        SpeedDialResponse response;
        String json = prefs.getString("COMMON_URL_DATA", "");
        // With no stored data, the default list of twelve shortcuts is rebuilt on every call and
        // never saved. Stored JSON, when present, fully replaces it.
        if (TextUtils.isEmpty(json)) {
            response = new SpeedDialResponse();
            List<SpeedDialItem> list = new ArrayList<>();
            list.add(new SpeedDialItem().setName(context.getString(R.string.common_bookmarks)).
                    setIconId(R.mipmap.browser_safe_bookmarks_icon).
                    setClickUrl(context.getString(R.string.common_bookmarks_url)));

            list.add(new SpeedDialItem().setName(context.getString(R.string.common_facebook)).
                    setIconId(R.mipmap.browser_safe_facebook_icon).
                    setClickUrl(context.getString(R.string.common_facebook_url)));

            list.add(new SpeedDialItem().setName(context.getString(R.string.common_youtube)).
                    setIconId(R.mipmap.browser_safe_youtube_icon).
                    setClickUrl(context.getString(R.string.common_youtube_url)));

            list.add(new SpeedDialItem().setName(context.getString(R.string.common_amazon)).
                    setIconId(R.mipmap.browser_safe_amazon_icon).
                    setClickUrl(context.getString(R.string.common_amazon_url)));

            list.add(new SpeedDialItem().setName(context.getString(R.string.common_magazine)).
                    setIconId(R.mipmap.browser_safe_news_icon).
                    setClickUrl(context.getString(R.string.common_magazine_url)));

            list.add(new SpeedDialItem().setName(context.getString(R.string.common_macys)).
                    setIconId(R.mipmap.browser_safe_macys_icon).
                    setClickUrl(context.getString(R.string.common_macys_url)));

            list.add(new SpeedDialItem().setName(context.getString(R.string.common_booking)).
                    setIconId(R.mipmap.browser_safe_booking_icon).
                    setClickUrl(context.getString(R.string.common_booking_url)));

            list.add(new SpeedDialItem().setName(context.getString(R.string.common_homedepot)).
                    setIconId(R.mipmap.browser_safe_homedepot_icon).
                    setClickUrl(context.getString(R.string.common_homedepot_url)));

            list.add(new SpeedDialItem().setName(context.getString(R.string.common_google)).
                    setIconId(R.mipmap.browser_safe_google_icon).
                    setClickUrl(context.getString(R.string.common_google_url)));

            list.add(new SpeedDialItem().setName(context.getString(R.string.common_yahoo)).
                    setIconId(R.mipmap.browser_safe_yahoo_icon).
                    setClickUrl(context.getString(R.string.common_yahoo_url)));

            list.add(new SpeedDialItem().setName(context.getString(R.string.common_twitter)).
                    setIconId(R.mipmap.browser_safe_homedepot_icon).
                    setClickUrl(context.getString(R.string.common_homedepot_url)));

            list.add(new SpeedDialItem().setName(context.getString(R.string.common_ebay)).
                    setIconId(R.mipmap.browser_safe_ebay_icon).
                    setClickUrl(context.getString(R.string.common_ebay_url)));

            // The list goes on a fresh response object, so changing the pages returned by
            // getShortcutPages does not touch storage.
            response.setSpeedDial(list);
        } else {
            response = gson.fromJson(json, SpeedDialResponse.class);
        }
        return response;
    }

    public boolean isShortcutClicked() {
        return prefs.getBoolean("SEARCH_CLICK_SHORTCUT", false);
    }

    public void resetHomeSearchClickTime() {
        prefs.putLong("BROWSE_SEARCH_CLICK_HOME_TIME", 0L);
    }

    @Override
    public int getSearchIconRes() {
        // Compares the stored engine URL with each known engine URL in turn and returns the first
        // icon that matches.
        String url = getSearchEngineUrl();
        if (url.equals(context.getString(R.string.common_search_google_url))) {
            return R.mipmap.browser_safe_search_google_icon;
        }
        if (url.equals(context.getString(R.string.common_search_baidu_url))) {
            return R.mipmap.browser_safe_search_baidu_icon;
        }
        if (url.equals(context.getString(R.string.common_search_yahoo_url))) {
            return R.mipmap.browser_safe_search_yahoo_icon;
        }
        if (url.equals(context.getString(R.string.common_search_bing_url))) {
            return R.mipmap.browser_safe_search_bing_icon;
        }
        if (url.equals(context.getString(R.string.common_search_aol_url))) {
            return R.mipmap.browser_safe_search_aol_icon;
        }

        if (url.equals(context.getString(R.string.common_search_duckduckgo_url))) {
            return R.mipmap.browser_safe_search_duck_icon;
        }

        // A URL that matches no known engine gets the DuckDuckGo icon, the same as an exact
        // DuckDuckGo match.
        return R.mipmap.browser_safe_search_duck_icon;
    }

    /**判断书签列表中是否已有该url的书签*/
    public boolean isBookmarked(String url) {
        // Loads the whole stored list from preferences on every call.
        List<SearchItem> items = getBookmarks();
        return containsBookmark(items, url);
    }

    /* 1、如果是url，没有http/https前缀时加上http://
    *  2、否则按模板重构
    * 2.1 {query} 替换为 queryUrl param
    * 2.2 {local} 替换为系统中获取的国家码
    * 2.3 {aid}、{device_id} 替换为aid
    * */
    @Override
    public String buildUrl(boolean isUrl, String urlTemplate, String queryUrl) {

        if (isUrl) {
            return queryUrl.contains("http://") || queryUrl.contains("https://") ? queryUrl : "http://" + queryUrl;
        } else {
            // When the input is not a URL, the template receives the raw query text.
            return resolveTemplate(urlTemplate, queryUrl);
        }
    }

    /**获取模板信息，并替换占位符*/
    public final String resolveTemplate(String urlTemplate, String queryUrlUrl) {
        // String.replace replaces every occurrence of each placeholder, and {query} is filled
        // first. For example, a template ending q={query}&c={local} with the query cats becomes
        // q=cats&c= followed by the SIM country code.
        String url = urlTemplate;

        if (urlTemplate.contains("{query}")) {
            url = urlTemplate.replace("{query}", queryUrlUrl);
        }

        if (url.contains("{local}")) {
            url = url.replace("{local}", DeviceUtils.getSimCountryCode(context));
        }

        if (url.contains("{aid}")) {
            // {aid} and {device_id} both resolve to the same Android ID, so templates may use
            // either name.
            url = url.replace("{aid}", DeviceUtils.getAndroidId(context));
        }

        if (url.contains("{device_id}")) {
            url = url.replace("{device_id}", DeviceUtils.getAndroidId(context));
        }

        return url;
    }

    @Override
    public void setSearchUrl(String url) {
        // Changes what getSearchEngineUrl returns, and so which engine getSearchEngines marks as
        // checked and which icon getSearchIconRes picks.
        prefs.putString("SEARCH_ENGINE_URL", url);
    }


    public final void saveBookmarks(List<SearchItem> bookmarks) {

        // Wraps the list in SearchItemList so the stored JSON matches the format that getBookmarks
        // parses.
        SearchItemList itemList = new SearchItemList();
        itemList.setSearchItems(bookmarks);
        prefs.putString("BROWSE_BOOK_MARKES", gson.toJson(itemList));
    }

    public void setShortcutClicked(boolean clicked) {
        prefs.putBoolean("SEARCH_CLICK_SHORTCUT", clicked);
    }

    /**为书签添加新信息*/
    public Flowable<String> addBookmark(String title, String url, boolean isHomeHot) {
        List<SearchItem> bookmarks = getBookmarks();
        // A URL that is already bookmarked leaves storage unchanged. The method still emits an
        // empty string, so callers cannot tell an add from a skip.
        if (!containsBookmark(bookmarks, url)) {
            SearchItem item = new SearchItem();
            item.setUrl(url);
            item.setTitle(title);
            item.setHotWord(isHomeHot);
            // New bookmarks go at the end of the list.
            bookmarks.add(item);
            SearchItemList itemList = new SearchItemList();
            itemList.setSearchItems(bookmarks);
            prefs.putString("BROWSE_BOOK_MARKES", gson.toJson(itemList));
        }
        return Flowable.just("");
    }

    public void removeBookmark(String url) {
        List<SearchItem> bookmarks = getBookmarks();
        int listSize = bookmarks.size();
        int j = 0;
        // The loop stops right after removing the first bookmark whose URL matches, so the cached
        // listSize is never used against the shorter list. Later duplicates stay.
        while (j < listSize) {
            if (url.equals(bookmarks.get(j).getUrl())) {
                bookmarks.remove(j);
                break;
            }
            j++;
        }

        // The list is written back even when no bookmark matched, which stores the same contents
        // again.
        saveBookmarks(bookmarks);
    }

    /**
     * Removes from storage every bookmark whose URL appears in the given list and returns what
     * remains. For example, stored [a,b,c] with [b] passed gives [a,c].
     */
    public Flowable<List<SearchItem>> updateBookmarks(List<SearchItem> bookmarks) {
        List<SearchItem> localBookmarks = getBookmarks();
        // When the two lists are the same size, all stored bookmarks are cleared without comparing
        // URLs. For example, passing any three items against three stored ones empties storage.
        if (localBookmarks.size() == bookmarks.size()) {
            localBookmarks.clear();
        } else {
            for (int i = 0; i < localBookmarks.size(); i++) {
                SearchItem oldItem = localBookmarks.get(i);
                for (SearchItem item : bookmarks) {
                    if (oldItem.getUrl().equals(item.getUrl())) {
                        localBookmarks.remove(i);
                        // 删除后下标回退，避免跳过下一项
                        i--;
                        break;
                    }
                }
            }
        }
        saveBookmarks(localBookmarks);
        return Flowable.just(localBookmarks);
    }

    /**根据所保存的书签表和url对比来确定是否已经添加进书签*/
    public final boolean containsBookmark(List<SearchItem> list, String url) {
        // url must not be null because equals is called on it. Items whose URL is null simply do
        // not match.
        for (SearchItem item : list) {
            if (url.equals(item.getUrl())) {
                return true;
            }
        }
        return false;
    }
}
