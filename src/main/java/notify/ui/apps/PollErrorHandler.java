/*
 * Error consumer for the permission polling. Because one is supplied, an error ends the polling
 * stream without being rethrown.
 */
package notify.ui.apps;

import io.reactivex.functions.Consumer;

public class PollErrorHandler implements Consumer<Throwable> {
  public final PermissionPresenter presenter;

  public PollErrorHandler(PermissionPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    // Polling errors are ignored.
  }
}
