/*
 * Marker interface that adds no members to BaseCallback.
 */
package notify.ui;

import app.base.mvp.BaseCallback;

public interface NotifyListView extends BaseCallback {

}
