/*
 * Holds the Custom Tabs connection, client and session shared by ChromeTabManager, handing out one
 * session per connected client.
 */
package app.chrometab;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

public class TabSessionHolder implements TabSessionListener {
    public CustomTabsServiceConnection connection;
    public CustomTabsClient client;
    public CustomTabsSession session;

    public TabSessionHolder() {
    }


    public CustomTabsSession getOrCreateSession(CustomTabsCallback callback) {
        // Without a client, any stale session is discarded and null is returned. With a client,
        // the session is created on first request and reused afterwards.
        if (client == null) {
            session = null;
        } else if (session == null) {
            session = client.newSession(callback);
        }
        return session;
    }

    public void setListener(SessionListener listener) {

    }


    public interface SessionListener {
    }


}
