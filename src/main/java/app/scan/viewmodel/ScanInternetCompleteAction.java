package app.scan.viewmodel;

import h.a.e.a_2;

/**
 * Completion sets the internet-scan finished flag, the same as the error path.
 */
public class ScanInternetCompleteAction implements a_2 {
    public final ScanFixViewModel owner;

    public ScanInternetCompleteAction(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        ScanFixViewModel.setScanInternetFinish(owner, true);
    }
}
