package app.scan.viewmodel;

import h.a.e.d_2;

/**
 * The error is not inspected. It sets the same clip-fix flag as completion.
 */
public class ClipboardErrorConsumer implements d_2<Throwable> {

    public final ScanFixViewModel owner;

    public ClipboardErrorConsumer(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ScanFixViewModel.setFixClipFinish(owner, true);
    }
}
