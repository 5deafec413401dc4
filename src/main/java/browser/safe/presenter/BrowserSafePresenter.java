/*
 * Pushes the home screen's content into a BrowserSafeView: shortcut pages and the engine icon at
 * once, stored bookmarks later from a background query. Search URLs come from SearchManager with
 * the current engine's URL.
 */
package browser.safe.presenter;

import app.base.mvp.BasePresenter;
import browser.search.SearchManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Fills the browser home from the stored settings: shortcut pages, the chosen engine's icon and the
 * saved home bookmarks; builds the URL for a search.
 */
public class BrowserSafePresenter extends BasePresenter<BrowserSafeView> {
    private final SearchManager manager;
    /**
     * Holds the bookmark subscription that loadData starts.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BrowserSafePresenter(SearchManager manager, BrowserSafeView view) {
        this.manager = manager;
        setView(view);
    }

    public void loadData() {
        getView().showBanner(manager.getShortcutPages());
        getView().setSearchIcon(manager.getSearchIconRes());
        // The query runs on the io scheduler and its result is delivered on the main thread,
        // because it touches the view.
        disposables.add(manager.getHomeBookmarks().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // The view may have been detached by the time the result arrives.
                    if (getView() != null) {
                        getView().appendBookmarks(items);
                    }
                }));
    }

    public void pause() {
    }

    /** The engine may have changed in the settings meanwhile. */
    public void resume() {
        getView().setSearchIcon(manager.getSearchIconRes());
    }

    public boolean isSearchEnabled() {
        return manager.isSearchBarShown();
    }

    public String buildSearchUrl(boolean isUrl, String content) {
        return manager.buildUrl(isUrl, manager.getSearchEngineUrl(), content);
    }
}
