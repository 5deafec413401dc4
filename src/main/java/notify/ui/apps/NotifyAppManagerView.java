/*
 * Calls the app-list presenter makes on its screen. They cover the master switch's checked and
 * clickable state, the loading state, the overlay mask and the contents of the two app sections.
 */
package notify.ui.apps;

import app.base.mvp.BaseView;
import app.module.notify.data.model.NotifyAppItem;

import java.util.List;

public interface NotifyAppManagerView extends BaseView {

  void setSwitchChecked(boolean isChecked);

  void setAppListVisible(boolean show);

  void setSwitchClickable(boolean clickable);

  void showAllowApps(List<NotifyAppItem> list);

  void setMaskVisible(boolean show);

  void showDisturbApps(List<NotifyAppItem> list);
}
