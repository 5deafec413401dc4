/*
 * Delayed task posted by the permission screen; when run, it starts BottomActivity from the
 * fragment's host context.
 */
package notify.ui.apps;

import android.content.Intent;

import com.security.comm.base.BottomActivity;

public class OpenSettingsTask implements Runnable {
  public final NotifyPermissionFragment fragment;

  public OpenSettingsTask(NotifyPermissionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.startActivity(new Intent(fragment.getHostContext(), BottomActivity.class));
  }
}
