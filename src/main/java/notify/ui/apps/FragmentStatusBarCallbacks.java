/*
 * Recolors the settings activity's status bar and toolbar whenever a fragment's view is created,
 * so they match the screen shown. The permission screen gets the notify_start color and the app
 * list gets the primary color. Any other fragment leaves the colors as they were.
 */
package notify.ui.apps;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.util.ResourceUtils;
import app.ui.util.StatusBarUtils;
import com.module.notifymodule.R;
import com.module.notifymodule.ui.setting.NotifySettingActivity;

public class FragmentStatusBarCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

  public final NotifySettingActivity activity;

  public FragmentStatusBarCallbacks(NotifySettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
      @NonNull View v, @Nullable Bundle savedInstanceState) {
    super.onFragmentViewCreated(fm, f, v, savedInstanceState);

    if (f instanceof NotifyPermissionFragment) {
      StatusBarUtils.setStatusBarColor(activity, activity.getResources().getColor(R.color.notify_start));
      NotifySettingActivity.getToolbar(activity).setBackgroundColor(activity.getResources().getColor(R.color.notify_start));
    } else if (f instanceof NotifyAppFragment) {
      // The status bar reads the primary color through ResourceUtils, while the toolbar reads it
      // from the activity's resources.
      StatusBarUtils.setStatusBarColor(activity, ResourceUtils.getAppColor(R.color.colorPrimary));
      NotifySettingActivity.getToolbar(activity).setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
    }
  }
}
