/*
 * Handles the main screen's protect button: it logs an analytics event, then either sends the user
 * to the system usage-access settings or opens GestureUnlockActivity.
 */
package applock.lock.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.module.applockmodule.ui.AppLockMainActivity;
import com.module.applockmodule.ui.GestureUnlockActivity;

import app.util.AnalyticsTracker;
import app.lock.util.UsageAccessChecker;

public class LockButtonClickListener implements View.OnClickListener {
    public final AppLockMainActivity activity;

    public LockButtonClickListener(AppLockMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        AnalyticsTracker.trackEvent(AnalyticsTracker.applockProtectClickEvent);

        // The settings detour is taken only when the permission is missing and the settings screen
        // exists; with no such screen, the gesture screen opens even without the permission.
        if (!UsageAccessChecker.hasUsageAccessPermission(activity) &&
                UsageAccessChecker.isUsageAccessAvailable(activity)) {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            activity.startActivityForResult(intent, AppLockMainActivity.getRequestCode(activity));
            // 600 ms after the settings launch, StartBottomActivityTask starts BottomActivity from
            // this activity.
            AppLockMainActivity.getHandler(activity).postDelayed(new StartBottomActivityTask(this), 600);
        } else {
            Intent intent = new Intent(activity, GestureUnlockActivity.class);
            activity.startActivity(intent);
        }
    }
}
