/*
 * A Gson TypeToken subclass whose generic superclass keeps the List<SearchItem> type. getType()
 * therefore returns that full parameterized type for deserialization.
 */
package browser.search;

import app.browser.model.SearchItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BookmarkListToken extends TypeToken<List<SearchItem>> {
    public final SearchManager manager;

    public BookmarkListToken(SearchManager manager) {
        super();
        this.manager = manager;
    }
}
