/*
 * A Flowable source that pushes a single space string per subscription, unless already cancelled,
 * and neither completes nor errors, so the stream stays open until cancelled.
 */
package wifi.safe.model;

public class WifiNameEmitter implements io.reactivex.FlowableOnSubscribe<String> {

    public final WifiSafeRepository repository;

    public WifiNameEmitter(WifiSafeRepository repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(io.reactivex.FlowableEmitter<String> e) throws Exception {
        if (!e.isCancelled()) {
            e.onNext(" ");
        }
    }
}
