/*
 * Passes engine reads and the chosen engine's URL straight to the SearchManager it is given. Which
 * engine counts as checked is decided there.
 */
package app.module.browser.ui.setting.mvp;

import java.util.List;

import app.base.mvp.BasePresenter;
import app.base.mvp.BaseView;
import app.browser.model.SpeedDialItem;
import browser.search.SearchManager;

/**
 * The search-engine setting: the engines with the chosen one checked, and the choice kept.
 */
public class SafeSettingPresenter extends BasePresenter<BaseView> {
    private final SearchManager manager;

    public SafeSettingPresenter(SearchManager manager, BaseView view) {
        this.manager = manager;
        setView(view);
    }

    public List<SpeedDialItem> getSearchEngines() {
        return manager.getSearchEngines();
    }

    /**
     * The URL is the engine's click URL, as the fragment passes it.
     */
    public void setSearchEngine(String url) {
        manager.setSearchUrl(url);
    }
}
