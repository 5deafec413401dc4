/*
 * A Flowable source that pushes one space string per subscription, unless already cancelled, and
 * never completes, leaving the stream open until the subscriber cancels.
 */
package wifi.safe.model;

public class WifiTitleEmitter implements io.reactivex.FlowableOnSubscribe<String> {
    public final WifiSafeRepository repository;

    public WifiTitleEmitter(WifiSafeRepository repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(io.reactivex.FlowableEmitter<String> e) throws Exception {
        if (!e.isCancelled()) {
            e.onNext(" ");
        }
    }
}
