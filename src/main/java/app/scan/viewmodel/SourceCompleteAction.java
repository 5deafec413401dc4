/*
 * When run, sets the owner's fixInternetFinish flag to true through
 * ScanFixViewModel.setFixInternetFinish.
 */
package app.scan.viewmodel;

import io.reactivex.functions.Action;

public class SourceCompleteAction implements Action {

    public final ScanFixViewModel owner;

    public SourceCompleteAction(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        ScanFixViewModel.setFixInternetFinish(owner, true);
    }
}
