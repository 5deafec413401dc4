/*
 * Ignores the Throwable's content and sets the owner's scanClipFinish flag to true, so an error
 * leaves that flag set just as completion does.
 */
package app.scan.viewmodel;

import io.reactivex.functions.Consumer;

public class ScanClipErrorConsumer implements Consumer<Throwable> {

    public final ScanFixViewModel owner;

    public ScanClipErrorConsumer(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ScanFixViewModel.setScanClipFinish(owner, true);
    }
}
