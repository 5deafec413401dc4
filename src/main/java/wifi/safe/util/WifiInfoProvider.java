/*
 * A process-wide singleton holding the connectivity and WiFi system services. Every method asks
 * the services for the current state on each call, so nothing goes stale.
 */
package wifi.safe.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * Reads the WiFi and network state from the system services.
 */
public class WifiInfoProvider {
    /**
     * Only the application context's services are kept, so no activity is held by the static
     * field.
     */
    @SuppressLint("StaticFieldLeak")
    private static WifiInfoProvider instance;
    private final ConnectivityManager connectivity;
    private final WifiManager wifi;

    private WifiInfoProvider(Context context) {
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public static synchronized WifiInfoProvider getInstance(Context context) {
        if (instance == null) {
            // The application context is used whatever context the caller passes in.
            instance = new WifiInfoProvider(context.getApplicationContext());
        }
        return instance;
    }

    /** True when the active network is a connected WiFi network. */
    public boolean isConnected() {
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // A connected mobile network gives false; only a connected WiFi network counts.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 0 no network, 1 2G, 2 3G, 3 4G or newer, 4 WiFi.
     */
    public int getNetworkType() {
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 4;
        }
        // Subtypes not listed here, including unknown ones, count as 3G (2).
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 1;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return 3;
            default:
                return 2;
        }
    }

    /** Signal level 0..4 of the connected WiFi network. */
    public int getSignalLevel() {
        WifiInfo info = wifi.getConnectionInfo();
        // Buckets the RSSI into 5 levels, 0 to 4; no connection info gives 0.
        return info == null ? 0 : WifiManager.calculateSignalLevel(info.getRssi(), 5);
    }

    /** Network name without the quotes the system puts around it. */
    public String getWifiName() {
        WifiInfo info = wifi.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // Example: the system's "\"HomeNet\"" becomes HomeNet. A missing SSID gives an empty
        // string.
        return ssid == null ? "" : ssid.replace("\"", "");
    }

    /** Network name and link speed, for example "HomeNet 72 Mbps". */
    public String getConnectionInfo() {
        WifiInfo info = wifi.getConnectionInfo();
        // Without connection info, only the name is returned, which may be empty.
        return getWifiName() + (info == null ? "" : " " + info.getLinkSpeed() + " " + WifiInfo.LINK_SPEED_UNITS);
    }
}
