package notify.ui.apps;

import reactive.stream.functions.ValueConsumer;

/**
 * Error callback for the poll in PermissionPresenter.startPolling; the view never sees poll
 * errors.
 */
public class PollErrorHandler implements ValueConsumer<Throwable> {
  public final PermissionPresenter presenter;

  public PollErrorHandler(PermissionPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    // Polling errors are ignored.
  }
}
