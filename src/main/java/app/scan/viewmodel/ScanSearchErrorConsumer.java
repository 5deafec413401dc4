/*
 * For any Throwable, sets the owner's scanSearchFinish flag to true, the same value
 * ScanSearchCompleteAction sets, and drops the error.
 */
package app.scan.viewmodel;

import io.reactivex.functions.Consumer;

public class ScanSearchErrorConsumer implements Consumer<Throwable> {
    public final ScanFixViewModel owner;

    public ScanSearchErrorConsumer(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ScanFixViewModel.setScanSearchFinish(owner, true);
    }
}
