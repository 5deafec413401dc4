/*
 * Handles a row toggle in the allowed-apps section. Each change shows a toast naming the app,
 * found from its package name. It then asks the fragment's presenter to add the package to the
 * store or remove it.
 */
package notify.ui.apps;

import app.global.AppContext;
import app.modules.notify.util.NotifyTracker;
import app.module.notify.util.PackageUtil;
import ext.ui.toast.ToastUtils;
import com.module.notifymodule.R;

public class AllowAppListener implements AppItemRenderer.AppActionListener {
  public final NotifyAppFragment presenter;

  public AllowAppListener(NotifyAppFragment presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onAppOpened(String packageName) {
    ToastUtils.show(presenter.getHostContext(), presenter.getHostContext().getString(R.string.notify_app_open, PackageUtil
        .getAppName(AppContext.instance.getApplication(), packageName)));
    presenter.getAppPresenter().enableApp(packageName);
  }

  @Override
  public void onAppClosed(String packageName) {
    ToastUtils.show(presenter.getHostContext(), presenter.getHostContext().getString(R.string.notify_app_off, PackageUtil
        .getAppName(AppContext.instance.getApplication(), packageName)));
    presenter.getAppPresenter().disableApp(packageName);
    // Only the closing path records a tracking event; opening records none.
    NotifyTracker.track(presenter.getHostContext(), true, 1);
  }
}
