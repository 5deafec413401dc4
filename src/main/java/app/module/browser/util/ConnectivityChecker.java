/*
 * Checks the network with the application context from AppContext, so callers need no context of
 * their own.
 */
package app.module.browser.util;

import app.global.AppContext;

/**
 * Whether the app's device has a connected network.
 */
public class ConnectivityChecker {
    public static boolean isConnected() {
        return NetworkUtils.isConnected(AppContext.instance.getApplication());
    }
}
