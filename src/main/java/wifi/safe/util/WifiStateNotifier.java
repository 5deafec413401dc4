/*
 * A singleton Observable. Its constructor registers a receiver for connectivity broadcasts on the
 * application context. Each broadcast builds a new NetworkState from WifiInfoProvider's current
 * readings and passes it to every observer.
 */
package wifi.safe.util;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.Locale;
import java.util.Observable;

import wifi.safe.model.NetworkState;

/**
 * Tells its observers each connectivity change, with a NetworkState (connected to WiFi, name).
 */
public class WifiStateNotifier extends Observable {
    @SuppressLint("StaticFieldLeak")
    private static WifiStateNotifier instance;

    private WifiStateNotifier(final Context context) {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                WifiInfoProvider provider = WifiInfoProvider.getInstance(c);
                NetworkState state = new NetworkState();
                state.setConnected(provider.isConnected());
                state.setName(provider.getWifiName());
                // notifyObservers does nothing unless setChanged was called first.
                setChanged();
                notifyObservers(state);
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized WifiStateNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new WifiStateNotifier(context.getApplicationContext());
        }
        return instance;
    }

    /** A speed in KB/s as "value unit": "512 KB/s", "20.5 MB/s". */
    public static String formatSpeed(Context context, int kbPerSecond) {
        // Example: 1023 gives "1023 KB/s" and 1536 gives "1.5 MB/s". Locale.US keeps a dot as the
        // decimal separator.
        if (kbPerSecond < 1024) {
            return kbPerSecond + " KB/s";
        }
        return String.format(Locale.US, "%.1f MB/s", kbPerSecond / 1024f);
    }
}
