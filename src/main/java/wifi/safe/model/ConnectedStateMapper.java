/*
 * An RxJava map step that replaces the item's title with the current connection info from the
 * repository's wifi provider and marks the item shown, leaving its checked flag as it was.
 */
package wifi.safe.model;

public class ConnectedStateMapper implements io.reactivex.functions.Function {
    public final WifiSafeRepository repository;

    public ConnectedStateMapper(WifiSafeRepository repository) {
        this.repository = repository;
    }

    public WifiSafeItem map(WifiSafeItem item) throws Exception {
        item.setTitle(WifiSafeRepository.getWifiInfo(repository).getConnectionInfo());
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
