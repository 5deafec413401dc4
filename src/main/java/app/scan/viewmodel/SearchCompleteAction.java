package app.scan.viewmodel;

import h.a.e.a_2;

/**
 * Completion sets the search-fix finished flag, the same as the error path.
 */
public class SearchCompleteAction implements a_2 {

    public final ScanFixViewModel owner;

    public SearchCompleteAction(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        ScanFixViewModel.setFixSearchFinish(owner, true);
    }
}
