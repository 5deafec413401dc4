package app.ui.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is connected through Wi-Fi.
 */
public class WifiHelper {
    public final ConnectivityManager connectivityManager;

    public WifiHelper(Context context) {
        connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static WifiHelper getInstance(Context context) {
        return new WifiHelper(context);
    }

    public boolean isConnected() {
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }
}
