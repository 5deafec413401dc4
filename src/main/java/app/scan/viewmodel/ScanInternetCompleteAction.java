/*
 * When run, sets the owner's scanInternetFinish flag to true through
 * ScanFixViewModel.setScanInternetFinish, with no other effect.
 */
package app.scan.viewmodel;

import io.reactivex.functions.Action;

public class ScanInternetCompleteAction implements Action {
    public final ScanFixViewModel owner;

    public ScanInternetCompleteAction(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        ScanFixViewModel.setScanInternetFinish(owner, true);
    }
}
