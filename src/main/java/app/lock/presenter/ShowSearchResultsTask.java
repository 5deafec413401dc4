/*
 * Delivers search results to the presenter's view, reached through the owning SearchAppsTask. It
 * does nothing if the view has since been detached.
 */
package app.lock.presenter;

import java.util.List;

public class ShowSearchResultsTask implements Runnable {
    public final SearchAppsTask owner;
    public final List results;

    public ShowSearchResultsTask(SearchAppsTask owner, List results) {
        this.owner = owner;
        this.results = results;
    }

    @Override
    public void run() {
        if (owner.presenter.getView() != null) {
            owner.presenter.getView().showSearchResults(results);
        }
    }
}
