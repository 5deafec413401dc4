/*
 * A Custom Tabs callback used when sessions are created; it ignores navigation events and keeps no
 * reference to the manager it is given.
 */
package app.chrometab;

import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

public class TabCallback extends CustomTabsCallback {

    public TabCallback(ChromeTabManager service) {
    }

    @Override
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
    }
}
