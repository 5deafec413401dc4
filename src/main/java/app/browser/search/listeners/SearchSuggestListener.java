/*
 * Turns a tapped hot-word suggestion into a SearchItem with type 0 and the hot-word flag set. It
 * then starts a search with that item through BrowseSearchActivity, using the layout's context and
 * passing false.
 */
package app.browser.search.listeners;

import com.module.browsermodule.ui.main.widget.SearchLayout;
import com.module.browsermodule.ui.search.BrowseSearchActivity;

import app.browser.model.SearchItem;
import lib.app.hotword.SuggestCallback;
import app.hotword.model.HotWord;

public class SearchSuggestListener implements SuggestCallback {
    public final SearchLayout searchLayout;

    public SearchSuggestListener(SearchLayout host) {
        this.searchLayout = host;
    }

    @Override
    public void onSuggestClick(HotWord word, String url) {
        SearchItem search = new SearchItem();
        search.setTitle(word.getTitle());
        // The url comes from the callback argument, not from the HotWord, while the title comes
        // from the word.
        search.setUrl(url);
        search.setType(0);
        search.setHotWord(true);
        BrowseSearchActivity.startSearch(searchLayout.getContext(), search, false);
    }
}
