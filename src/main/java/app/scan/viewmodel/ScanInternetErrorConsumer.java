package app.scan.viewmodel;

import h.a.e.d_2;

/**
 * The error is not inspected. It sets the same internet-scan flag as completion.
 */
public class ScanInternetErrorConsumer implements d_2<Throwable> {
    public final ScanFixViewModel owner;

    public ScanInternetErrorConsumer(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ScanFixViewModel.setScanInternetFinish(owner, true);
    }
}
