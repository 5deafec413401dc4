package app.scan.viewmodel;

import h.a.e.a_2;

/**
 * Completion sets the internet-fix finished flag, the same as the error path.
 */
public class SourceCompleteAction implements a_2 {

    public final ScanFixViewModel owner;

    public SourceCompleteAction(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        ScanFixViewModel.setFixInternetFinish(owner, true);
    }
}
