/*
 * When run, sets the owner's fixSearchFinish flag to true through
 * ScanFixViewModel.setFixSearchFinish.
 */
package app.scan.viewmodel;

import io.reactivex.functions.Action;

public class SearchCompleteAction implements Action {

    public final ScanFixViewModel owner;

    public SearchCompleteAction(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        ScanFixViewModel.setFixSearchFinish(owner, true);
    }
}
