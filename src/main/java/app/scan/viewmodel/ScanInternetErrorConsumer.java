/*
 * For any Throwable, sets the owner's scanInternetFinish flag to true. The error itself is not
 * logged or passed on.
 */
package app.scan.viewmodel;

import io.reactivex.functions.Consumer;

public class ScanInternetErrorConsumer implements Consumer<Throwable> {
    public final ScanFixViewModel owner;

    public ScanInternetErrorConsumer(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ScanFixViewModel.setScanInternetFinish(owner, true);
    }
}
