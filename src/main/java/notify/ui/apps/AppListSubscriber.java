/*
 * Sorts streamed app items into two caller-supplied lists: enabled ones go to the allow list and
 * the rest to the disturb list. Both lists are handed to the view once the stream completes.
 */
package notify.ui.apps;

import app.module.notify.data.model.NotifyAppItem;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

public class AppListSubscriber extends DisposableSubscriber<NotifyAppItem> {
  public final NotifyAppPresenter presenter;
  public final List allowList;
  public final List disturbList;

  public AppListSubscriber(NotifyAppPresenter presenter, List allowItems, List disturbItems) {
    this.presenter = presenter;
    allowList = allowItems;
    disturbList = disturbItems;
  }

  @Override
  public void onError(Throwable value) {
    // On error neither list is shown; only the loading state changes, and any items already
    // collected are dropped.
    presenter.getView().setAppListVisible(false);
  }

  @Override
  public void onNext(NotifyAppItem item) {
    if (item != null) {
      if (item.isEnabled()) {
        allowList.add(item);
      } else {
        disturbList.add(item);
      }
    }
  }

  @Override
  public void onComplete() {
    presenter.getView().showAllowApps(allowList);
    presenter.getView().showDisturbApps(disturbList);
    presenter.getView().setAppListVisible(false);
  }
}
