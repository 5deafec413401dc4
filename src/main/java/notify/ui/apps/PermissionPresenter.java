/*
 * Runs a repeating tick while the permission screen is resumed. resume starts it, and stop cancels
 * it and calls showPermissionLayout.
 */
package notify.ui.apps;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

import app.base.mvp.BasePresenter;
import app.notify.core.NotifyStore;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PermissionPresenter extends BasePresenter<PermissionView> implements
    PermissionContractView {

  @NonNull
  public final NotifyStore model;
  @NonNull
  public CompositeDisposable disposables;

  public PermissionPresenter(@NonNull NotifyStore appLockStore,
      @NonNull PermissionView view) {
    Preconditions.checkNotNull(appLockStore);
    model = appLockStore;
    disposables = new CompositeDisposable();
  }

  public final void startPolling() {
    // The first tick fires at once and then every 2000 ms, each calling hidePermissionLayout on
    // the main thread. Ticks the main thread has not yet taken are dropped rather than queued.
    disposables.add(Flowable.interval(0L, 2000L, TimeUnit.MILLISECONDS)
        .onBackpressureDrop()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(tick -> getView().hidePermissionLayout(), new PollErrorHandler(this)));
  }

  public void resume() {
    startPolling();
  }

  public void stop() {
    // Cleared rather than disposed, so a later resume can add a new subscription.
    disposables.clear();
    getView().showPermissionLayout();
  }
}
