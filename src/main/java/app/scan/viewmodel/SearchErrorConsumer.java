/*
 * For any Throwable, sets the owner's fixSearchFinish flag to true, so failure and completion
 * leave the flag the same.
 */
package app.scan.viewmodel;

import io.reactivex.functions.Consumer;

public class SearchErrorConsumer implements Consumer<Throwable> {

    public final ScanFixViewModel owner;

    public SearchErrorConsumer(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ScanFixViewModel.setFixSearchFinish(owner, true);
    }
}
