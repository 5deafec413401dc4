package app.scan.viewmodel;

import h.a.e.a_2;

/**
 * Completion sets the search-scan finished flag, the same as the error path.
 */
public class ScanSearchCompleteAction implements a_2 {
    public final ScanFixViewModel owner;

    public ScanSearchCompleteAction(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        ScanFixViewModel.setScanSearchFinish(owner, true);
    }
}
