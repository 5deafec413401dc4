/*
 * Watches touches on the master switch. When a touch is released while notification access is off,
 * it opens the notification settings with request code 33 and tells the host activity it is ready.
 */
package notify.ui.apps;

import android.view.MotionEvent;
import android.view.View;

import notify.intent.PendingIntentStore;
import com.module.notifymodule.ui.setting.NotifySettingActivity;

public class SwitchTouchListener implements View.OnTouchListener {
  public final NotifyAppFragment presenter;

  public SwitchTouchListener(NotifyAppFragment presenter) {
    this.presenter = presenter;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP
        && !PendingIntentStore.isNotifyEnabled(presenter.getHostContext())) {
      PendingIntentStore.openNotifySettings(presenter.getActivity(), 33);
      ((NotifySettingActivity) presenter.getActivity()).onReady();
    }
    // Returning false leaves the touch for the switch itself to handle.
    return false;
  }
}
