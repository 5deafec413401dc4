/*
 * Receives Custom Tabs service connection events and writes the resulting client into the
 * TabSessionHolder it was created for. It warms the client up on connect and clears both client
 * and session on disconnect.
 */
package app.chrometab;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

public class TabServiceConnection extends CustomTabsServiceConnection {
    /**
     * A weak reference, so the connection does not keep the holder alive; once the holder is
     * collected, connection events are ignored.
     */
    public WeakReference<TabSessionListener> holderRef;

    @Override
    public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
        TabSessionListener holder = holderRef.get();
        if (holder != null) {
            TabSessionHolder h = (TabSessionHolder) holder;
            h.client = customTabsClient;
            h.client.warmup(0L);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        TabSessionListener holder = holderRef.get();
        if (holder != null) {
            TabSessionHolder h = (TabSessionHolder) holder;
            h.client = null;
            h.session = null;
        }
    }

    public TabServiceConnection(TabSessionListener listener) {
        this.holderRef = new WeakReference<>(listener);
    }
}
