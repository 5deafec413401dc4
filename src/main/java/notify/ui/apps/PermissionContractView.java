/*
 * Marker type for the permission presenter, adding nothing to BaseCallback.
 */
package notify.ui.apps;

import app.base.mvp.BaseCallback;

public interface PermissionContractView extends BaseCallback {

}
