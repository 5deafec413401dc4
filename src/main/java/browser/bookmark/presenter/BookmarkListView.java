/*
 * The view contract that BookmarkPresenter drives: it receives a loaded bookmark list and a signal
 * to hide the loading indicator.
 */
package browser.bookmark.presenter;

import app.base.mvp.BaseView;
import app.browser.model.SearchItem;

import java.util.List;

public interface BookmarkListView extends BaseView {
    void showBookmarks(List<SearchItem> searchItems);

    void hideLoading2();
}
