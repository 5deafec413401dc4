/*
 * On any Throwable, sets the owner's fixClipFinish flag to true, the same value
 * ClipboardCompleteAction sets. The error itself is dropped.
 */
package app.scan.viewmodel;

import io.reactivex.functions.Consumer;

public class ClipboardErrorConsumer implements Consumer<Throwable> {

    public final ScanFixViewModel owner;

    public ClipboardErrorConsumer(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ScanFixViewModel.setFixClipFinish(owner, true);
    }
}
