/*
 * Callbacks BrowserSafePresenter invokes: showBanner and setSearchIcon straight from loadData,
 * appendBookmarks later once the background bookmark query delivers.
 */
package browser.safe.presenter;

import java.util.List;

import app.base.mvp.BaseView;
import app.browser.model.SearchItem;
import app.browser.model.SpeedDialItem;

/**
 * The browser home as its presenter fills it.
 */
public interface BrowserSafeView extends BaseView {
    void setSearchEnabled(boolean enabled);

    void setSearchIcon(int resId);

    void showBanner(List<List<SpeedDialItem>> pages);

    void appendBookmarks(List<SearchItem> bookmarks);
}
