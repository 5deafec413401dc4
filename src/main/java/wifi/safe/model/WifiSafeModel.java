package wifi.safe.model;

/**
 * Data side of the safety scan: item factories, checks, speed samples and the cached Wi-Fi name
 * list.
 */
public interface WifiSafeModel {

    h.a.e_2<String> emitWifiTitle();

    WifiCache getWifiCache();

    void addSpeed(double value);

    void cacheWifiName();

    WifiSafeItem createSecurityItem();

    WifiSafeItem createSpeedItem();

    WifiSafeItem createLevelItem();

    WifiSafeItem createConnectedItem();

    String getWifiName();

    double getCurrentSpeed();

    /**
     * Negative samples add nothing to the sum but still count in the divisor.
     */
    double averageSpeed();

    WifiSafeItem createNetworkConnectedItem();

    void reset();

    //创建网络检测项
    WifiSafeItem createNetworkCheckItem();

    /**
     * Each check takes a prepared item and returns a stream whose mapper sets the item's checked
     * and shown flags.
     */
    h.a.e_2<WifiSafeItem> markAlwaysConnected(WifiSafeItem item);

    h.a.e_2<WifiSafeItem> checkWifiConnected(WifiSafeItem item);

    h.a.e_2<WifiSafeItem> checkWifiLevel(WifiSafeItem item);

    h.a.e_2<WifiSafeItem> mapNetworkState(WifiSafeItem item);

    h.a.e_2<Long> tickerSeconds(long millis);

    h.a.e_2<String> emitWifiName();

    h.a.e_2<String> emitInternetCheck();

    void startMonitor();

    void pauseMonitor();

    void resumeMonitor();

    void stopMonitor();

    String getString(int resId);

    String getString(int resId, String format);

    boolean isAvailable();

}
