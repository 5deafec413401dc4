/*
 * The data-side contract of the wifi safety screen. It covers factories for titled check items and
 * Flowables that evaluate those items or emit ticks, names and internet reachability. It also
 * covers speed sample storage and averaging, a cache of seen network names, monitor lifecycle
 * hooks and string resource lookup.
 */
package wifi.safe.model;

public interface WifiSafeModel {

    io.reactivex.Flowable<String> emitWifiTitle();

    WifiCache getWifiCache();

    void addSpeed(double value);

    void cacheWifiName();

    WifiSafeItem createSecurityItem();

    WifiSafeItem createSpeedItem();

    WifiSafeItem createLevelItem();

    WifiSafeItem createConnectedItem();

    String getWifiName();

    double getCurrentSpeed();

    double averageSpeed();

    WifiSafeItem createNetworkConnectedItem();

    void reset();

    //创建网络检测项
    WifiSafeItem createNetworkCheckItem();

    /**
     * The four item-taking Flowables emit the passed item back with its checked and shown flags or
     * its title updated.
     */
    io.reactivex.Flowable<WifiSafeItem> markAlwaysConnected(WifiSafeItem item);

    io.reactivex.Flowable<WifiSafeItem> checkWifiConnected(WifiSafeItem item);

    io.reactivex.Flowable<WifiSafeItem> checkWifiLevel(WifiSafeItem item);

    io.reactivex.Flowable<WifiSafeItem> mapNetworkState(WifiSafeItem item);

    io.reactivex.Flowable<Long> tickerSeconds(long millis);

    io.reactivex.Flowable<String> emitWifiName();

    io.reactivex.Flowable<String> emitInternetCheck();

    void startMonitor();

    void pauseMonitor();

    void resumeMonitor();

    void stopMonitor();

    String getString(int resId);

    String getString(int resId, String format);

    boolean isAvailable();

}
