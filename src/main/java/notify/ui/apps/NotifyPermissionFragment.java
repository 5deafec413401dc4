/*
 * Screen that asks the user to grant notification access. Both the button and any activity result
 * run requestPermission. With access granted, it tells the host activity to show its content.
 * Otherwise it opens the system notification-listener settings and schedules a follow-up screen.
 */
package notify.ui.apps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.base.mvp.BaseMvpFragment;
import app.notify.core.NotifyStoreImpl;
import notify.intent.PendingIntentStore;
import com.module.notifymodule.R;
import com.module.notifymodule.ui.setting.NotifySettingActivity;
import com.module.notifymodule.utilsother.NotifyLayout;

public class NotifyPermissionFragment extends BaseMvpFragment<PermissionPresenter> implements
    PermissionView, View.OnClickListener {

  private static final String EXTRA_IS_FULLSCREEN = "EXTRA_IS_FULLSCREEN";
  public Button permissionButton;
  public NotifyLayout layout;

  /**
   * Read from the arguments in onCreate; stays false when no arguments were set.
   */
  public boolean fullscreen = false;

  public static NotifyPermissionFragment newInstance(boolean isScreen) {
    NotifyPermissionFragment fragment = new NotifyPermissionFragment();
    Bundle args = new Bundle();
    args.putBoolean(EXTRA_IS_FULLSCREEN, isScreen);
    fragment.setArguments(args);
    return fragment;
  }

  Context getHostContext() {
    return context;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle arguments = getArguments();
    if (arguments != null) {
      fullscreen = arguments.getBoolean(EXTRA_IS_FULLSCREEN);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.stop();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.resume();
  }

  @Override
  public void showPermissionLayout() {
    // Stops the animation; the presenter calls this when polling stops.
    layout.cancelAnimation();
  }

  @Override
  public void hidePermissionLayout() {
    // Starts the animation; the presenter calls this on every polling tick.
    layout.playAnimation();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    // Every activity result, whatever its request code, re-runs the access check, so returning
    // from settings either moves on or asks again.
    requestPermission();
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.notify_permission_btn) {
      requestPermission();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.notify_permission_fragment;
  }

  @Override
  public void initData() {
    layout.initAnimators(R.dimen.layout_dimens_32, R.dimen.layout_dimens_6);
  }

  public final void requestPermission() {
    // Both branches cast the host context to NotifySettingActivity. The granted branch asks it to
    // update its content.
    if (PendingIntentStore.isNotifyEnabled(context)) {
      ((NotifySettingActivity) context).updateContent(true);
    } else {
      // Posted 200 ms ahead, so it runs after the settings intent below has been started.
      handler.postDelayed(new OpenSettingsTask(this), 200);
      if (!PendingIntentStore.isNotifyEnabled(context)) {
        // Request code 33 is the same one SwitchTouchListener passes when it opens the
        // notification settings.
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        ((Activity) context).startActivityForResult(intent, 33);
      }
      ((NotifySettingActivity) context).onReady();
    }
  }

  @Override
  public void initView(View root) {
    super.initView(root);
    permissionButton = root.findViewById(R.id.notify_permission_btn);
    layout = root.findViewById(R.id.notify_permission_notify_layout);
    permissionButton.setOnClickListener(this);
  }

  @Override
  public PermissionPresenter createPresenter() {
    return new PermissionPresenter(new NotifyStoreImpl(context), this);
  }
}
