package app.scan.viewmodel;

import h.a.e.d_2;

/**
 * The error is not inspected. It sets the same search-scan flag as completion.
 */
public class ScanSearchErrorConsumer implements d_2<Throwable> {
    public final ScanFixViewModel owner;

    public ScanSearchErrorConsumer(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ScanFixViewModel.setScanSearchFinish(owner, true);
    }
}
