package app.scan.viewmodel;

import h.a.e.d_2;

/**
 * The error is not inspected. It sets the same clip-scan flag as completion.
 */
public class ScanClipErrorConsumer implements d_2<Throwable> {

    public final ScanFixViewModel owner;

    public ScanClipErrorConsumer(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ScanFixViewModel.setScanClipFinish(owner, true);
    }
}
