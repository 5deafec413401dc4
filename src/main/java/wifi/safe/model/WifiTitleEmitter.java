package wifi.safe.model;

/**
 * Emits a single space unless the subscriber has already cancelled.
 */
public class WifiTitleEmitter implements h.a.g_2<String> {
    public final WifiSafeRepository repository;

    public WifiTitleEmitter(WifiSafeRepository repository) {
        this.repository = repository;
    }

    @Override
    public void a(h.a.f_2<String> e) throws Exception {
        if (!e.isCancelled()) {
            e.a(" ");
        }
    }
}
