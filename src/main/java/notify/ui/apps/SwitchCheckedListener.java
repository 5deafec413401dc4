/*
 * Runs when the master switch changes state, whether from a tap or from setChecked. It shows the
 * mask while the switch is off, stores the new state through the presenter, and records an
 * analytics event and a tracking event.
 */
package notify.ui.apps;

import android.widget.CompoundButton;

import app.modules.notify.util.NotifyTracker;
import app.util.AnalyticsTracker;

public class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final NotifyAppFragment presenter;

  public SwitchCheckedListener(NotifyAppFragment presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onCheckedChanged(CompoundButton view, boolean isChecked) {
    presenter.setMaskVisible(!isChecked);
    presenter.getAppPresenter().setSwitchChecked(isChecked);
    AnalyticsTracker.trackEvent(AnalyticsTracker.notificationButtonClickEvent);
    NotifyTracker.track(presenter.getHostContext(), isChecked, 1);
  }
}
