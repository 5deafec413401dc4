/*
 * Drives the app-list screen from a NotifyStore. start turns the feature off when notification
 * access is missing, and makes the switch clickable only with access. It then syncs the switch and
 * mask to the stored state and reloads the apps off the main thread. stop cancels that load, and
 * the toggle callbacks write straight to the store.
 */
package notify.ui.apps;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

import app.base.mvp.BasePresenter;
import app.module.notify.data.model.NotifyAppItem;
import app.notify.core.NotifyStore;
import app.module.notify.util.PackageUtil;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NotifyAppPresenter extends BasePresenter<NotifyAppManagerView> implements
    NotifyAppSwitchView {

  @NonNull
  public final NotifyStore model;
  @NonNull
  public CompositeDisposable disposables;

  public NotifyAppPresenter(@NonNull NotifyStore model,
      @NonNull NotifyAppManagerView view) {
    Preconditions.checkNotNull(model);
    this.model = model;

    if (this.model != null) {
      // The store is seeded with the default package list each time a presenter is built.
      this.model.initAppList(PackageUtil.getDefaultPackages());
    }

    disposables = new CompositeDisposable();
  }

  public void setSwitchChecked(boolean checked) {
    model.setStarted(checked);
  }

  public void disableApp(String packageName) {
    model.removeApp(packageName);
  }

  public final void loadApps() {
    getView().setAppListVisible(true);
    List<NotifyAppItem> disturbItems = new ArrayList<>();
    List<NotifyAppItem> allowItems = new ArrayList<>();
    // Items are read on the io scheduler and delivered on the main thread, where the subscriber
    // updates the view.
    Flowable<NotifyAppItem> apps = model.observeApps()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    AppListSubscriber subscriber = new AppListSubscriber(this, allowItems, disturbItems);
    apps.subscribeWith(subscriber);
    // Kept in the composite so stop can cancel a load that has not finished.
    disposables.add(subscriber);
  }

  public boolean isSwitchOn() {
    return model.isStarted();
  }

  public void refreshSwitch() {
    // If this changes the switch's checked state, its change listener also fires and writes the
    // same value back to the store.
    getView().setSwitchChecked(model.isStarted());
    getView().setMaskVisible(!model.isStarted());
  }

  public void start() {
    // Without notification access the feature is switched off.
    if (!model.hasNotificationAccess()) {
      model.setStarted(false);
    }
    getView().setSwitchClickable(model.hasNotificationAccess());
    refreshSwitch();
    loadApps();
  }

  public void stop() {
    // clear, unlike dispose, leaves the composite usable for the next start.
    disposables.clear();
  }

  public void enableApp(String packageName) {
    model.addApp(packageName);
  }
}
