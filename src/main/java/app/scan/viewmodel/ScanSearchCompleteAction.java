/*
 * When run, sets the owner's scanSearchFinish flag to true through
 * ScanFixViewModel.setScanSearchFinish and nothing more.
 */
package app.scan.viewmodel;

import io.reactivex.functions.Action;

public class ScanSearchCompleteAction implements Action {
    public final ScanFixViewModel owner;

    public ScanSearchCompleteAction(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        ScanFixViewModel.setScanSearchFinish(owner, true);
    }
}
