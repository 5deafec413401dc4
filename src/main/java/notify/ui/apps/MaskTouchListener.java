/*
 * Touch handler for the overlay above the app list. It consumes every touch while the feature
 * switch is off, so the rows beneath cannot be toggled.
 */
package notify.ui.apps;

import android.view.MotionEvent;
import android.view.View;

public class MaskTouchListener implements View.OnTouchListener {
  public final NotifyAppFragment presenter;

  public MaskTouchListener(NotifyAppFragment presenter) {
    this.presenter = presenter;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return !presenter.getAppPresenter().isSwitchOn();
  }
}
