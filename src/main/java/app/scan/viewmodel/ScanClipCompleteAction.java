package app.scan.viewmodel;

import h.a.e.a_2;

/**
 * Completion sets the clip-scan finished flag, the same as the error path.
 */
public class ScanClipCompleteAction implements a_2 {
    public final ScanFixViewModel owner;

    public ScanClipCompleteAction(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        ScanFixViewModel.setScanClipFinish(owner, true);
    }
}
