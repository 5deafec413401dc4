/*
 * Calls the permission presenter makes on its screen around polling.
 */
package notify.ui.apps;

import app.base.mvp.BaseView;

public interface PermissionView extends BaseView {

  void showPermissionLayout();

  void hidePermissionLayout();
}
