/*
 * Toggles the lock on a tapped row of the AppLockMainActivity list. It updates the in-memory
 * entry, the stored rows through AppLockManager and the activity's count of locked items, then
 * refreshes the action button and the row.
 */
package applock.lock.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.applockmodule.R;
import com.module.applockmodule.mvp.bean.CommLockInfo;
import com.module.applockmodule.ui.AppLockMainActivity;
import com.briveto.baselibrary.BaseApplication;

import app.lock.store.AppLockManager;

public class MainItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AppLockMainActivity activity;

    public MainItemClickListener(AppLockMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommLockInfo info = AppLockMainActivity.getLockInfos(activity).get(position);

        if (info.isLocked()) {
            info.setLocked(false);
            // The manager is fetched with the application instance; once created, getInstance
            // returns the same object whatever context is passed.
            AppLockManager.getInstance(BaseApplication.getInstance()).unlockApp(AppLockMainActivity.getLockInfos(activity).get(position).getPackageName());
            AppLockMainActivity.decrementLockedCount(activity);
        } else {
            info.setLocked(true);
            AppLockManager.getInstance(BaseApplication.getInstance()).lockApp(AppLockMainActivity.getLockInfos(activity).get(position).getPackageName());
            AppLockMainActivity.incrementLockedCount(activity);
        }

        // The button follows the running count. For example, going from 1 locked to 0 shows the
        // plain protect text and disables the button, while a count of 3 shows protect_more
        // formatted with "3" and stays enabled.
        if (AppLockMainActivity.getLockedCount(activity) > 0) {
            String moreProtect = activity.getResources().getString(R.string.protect_more, "" + AppLockMainActivity.getLockedCount(activity));
            AppLockMainActivity.getBtnAction(activity).setText(moreProtect);
            AppLockMainActivity.getBtnAction(activity).setEnabled(true);
        } else {
            AppLockMainActivity.getBtnAction(activity).setText(R.string.protect);
            AppLockMainActivity.getBtnAction(activity).setEnabled(false);
        }

        AppLockMainActivity.getAdapter(activity).notifyItemChanged(position);
    }
}
