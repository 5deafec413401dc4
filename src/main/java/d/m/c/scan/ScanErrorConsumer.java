/*
 * Ends the scan on any error: the throwable is dropped and only the listener's onScanDone runs;
 * the stored presenter is not used.
 */
package d.m.c.scan;

import io.reactivex.functions.Consumer;

public class ScanErrorConsumer implements Consumer<Throwable> {
    public final JunkPresenter presenter;
    public final ScanCallbacks.ScanListener listener;

    public ScanErrorConsumer(JunkPresenter presenter, ScanCallbacks.ScanListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        listener.onScanDone();
    }
}
