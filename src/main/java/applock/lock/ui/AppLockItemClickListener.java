/*
 * Toggles the lock on a tapped row of the AppLockActivity list. It changes both the in-memory
 * CommLockInfo and every stored row for that package through AppLockManager, then redraws the row.
 * When an app is unlocked and it matches LockService.lastLoadPackageName, both that static field
 * and the saved "last_load_package_name" preference are cleared.
 */
package applock.lock.ui;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.applockmodule.mvp.bean.CommLockInfo;
import com.module.applockmodule.service.LockService;
import com.module.applockmodule.ui.AppLockActivity;

import app.lock.store.AppLockManager;
import app.ui.util.SpUtils;

public class AppLockItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AppLockActivity activity;

    public AppLockItemClickListener(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps do nothing while the list is not yet loaded; position is taken to be a valid index
        // into the list.
        if (AppLockActivity.getLockInfos(activity) == null) return;

        CommLockInfo info = AppLockActivity.getLockInfos(activity).get(position);
        String package_name = AppLockActivity.getLockInfos(activity).get(position).getPackageName();

        if (info.isLocked()) {
            info.setLocked(false);
            AppLockManager.getInstance(activity).unlockApp(AppLockActivity.getLockInfos(activity).get(position).getPackageName());

            // Only the unlock path touches the last-loaded package name.
            if (TextUtils.equals(LockService.lastLoadPackageName, package_name)) {
                LockService.lastLoadPackageName = "";
                SpUtils.getInstance(activity).putString("last_load_package_name", "");
            }
        } else {
            info.setLocked(true);
            AppLockManager.getInstance(activity).lockApp(AppLockActivity.getLockInfos(activity).get(position).getPackageName());
        }

        AppLockActivity.getAdapter(activity).notifyItemChanged(position);
    }
}
