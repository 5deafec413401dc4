/*
 * When run, sets the owner's scanClipFinish flag to true through
 * ScanFixViewModel.setScanClipFinish and does nothing more.
 */
package app.scan.viewmodel;

import io.reactivex.functions.Action;

public class ScanClipCompleteAction implements Action {
    public final ScanFixViewModel owner;

    public ScanClipCompleteAction(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        ScanFixViewModel.setScanClipFinish(owner, true);
    }
}
