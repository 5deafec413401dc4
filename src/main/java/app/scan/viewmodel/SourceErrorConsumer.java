/*
 * For any Throwable, sets the owner's fixInternetFinish flag to true, the same value
 * SourceCompleteAction sets, and discards the error.
 */
package app.scan.viewmodel;

import io.reactivex.functions.Consumer;

public class SourceErrorConsumer implements Consumer<Throwable> {

    public final ScanFixViewModel owner;

    public SourceErrorConsumer(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ScanFixViewModel.setFixInternetFinish(owner, true);
    }
}
