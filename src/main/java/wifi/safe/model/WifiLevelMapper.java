/*
 * An RxJava map step that sets an item's checked flag from the provider's signal level and marks
 * the item shown.
 */
package wifi.safe.model;

public class WifiLevelMapper implements io.reactivex.functions.Function {
    public final WifiSafeRepository repository;

    public WifiLevelMapper(WifiSafeRepository repository) {
        this.repository = repository;
    }

    public WifiSafeItem map(WifiSafeItem item) throws Exception {
        int level = WifiSafeRepository.getWifiInfo(repository).getSignalLevel();
        // Only a level of exactly 0 fails; any other value, negative included, passes, so 3 checks
        // the item and 0 leaves it unchecked.
        if (level != 0) {
            item.setChecked(true);
        } else {
            item.setChecked(false);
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
