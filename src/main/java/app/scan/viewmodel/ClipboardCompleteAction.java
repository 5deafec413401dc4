package app.scan.viewmodel;

import h.a.e.a_2;

/**
 * Completion sets the clip-fix finished flag, the same as the error path.
 */
public class ClipboardCompleteAction implements a_2 {

    public final ScanFixViewModel owner;

    public ClipboardCompleteAction(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        ScanFixViewModel.setFixClipFinish(owner, true);
    }
}
