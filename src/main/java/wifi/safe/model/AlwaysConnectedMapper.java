/*
 * An RxJava map step that marks a check item as passed and shown without reading any device state;
 * the stored repository is never read here.
 */
package wifi.safe.model;

public class AlwaysConnectedMapper implements io.reactivex.functions.Function {
    public final WifiSafeRepository repository;

    public AlwaysConnectedMapper(WifiSafeRepository repository) {
        this.repository = repository;
    }

    public WifiSafeItem map(WifiSafeItem item) throws Exception {
        item.setChecked(true);
        item.setShown(true);
        return item;
    }

    @Override
    public Object apply(Object o) throws Exception {
        WifiSafeItem item = (WifiSafeItem) o;
        map(item);
        return item;
    }
}
