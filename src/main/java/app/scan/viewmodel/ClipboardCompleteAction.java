/*
 * When run, sets the owner's fixClipFinish flag to true through ScanFixViewModel.setFixClipFinish
 * and does nothing else.
 */
package app.scan.viewmodel;

import io.reactivex.functions.Action;

public class ClipboardCompleteAction implements Action {

    public final ScanFixViewModel owner;

    public ClipboardCompleteAction(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        ScanFixViewModel.setFixClipFinish(owner, true);
    }
}
