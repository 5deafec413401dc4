/*
 * Marker type for the app-list presenter, adding nothing to BaseCallback.
 */
package notify.ui.apps;

import app.base.mvp.BaseCallback;

public interface NotifyAppSwitchView extends BaseCallback {

}
