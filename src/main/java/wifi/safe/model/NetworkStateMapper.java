/*
 * An RxJava map step that sets an item's checked flag from the provider's network type and marks
 * the item shown.
 */
package wifi.safe.model;

public class NetworkStateMapper implements io.reactivex.functions.Function {
    public final WifiSafeRepository repository;

    public NetworkStateMapper(WifiSafeRepository repository) {
        this.repository = repository;
    }

    public WifiSafeItem map(WifiSafeItem item) throws Exception {
        // Types 0, 1 and 2 leave the item unchecked and every other type checks it; getNetworkType
        // is queried anew for each comparison, so a type of 2 means three calls.
        if (WifiSafeRepository.getWifiInfo(repository).getNetworkType() == 0
                || WifiSafeRepository.getWifiInfo(repository).getNetworkType() == 1
                || WifiSafeRepository.getWifiInfo(repository).getNetworkType() == 2) {
            item.setChecked(false);
        } else {
            item.setChecked(true);
        }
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
