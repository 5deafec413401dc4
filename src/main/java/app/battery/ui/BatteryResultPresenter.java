/*
 * Presenter for the result screen. It labels the status from the app count and reads the battery
 * percentage, pushing each value to the view.
 */
package app.battery.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.briveto.baselibrary.BaseApplication;
import com.briveto.lib_battery.R;

import java.util.List;

import app.base.mvp.BasePresenter;
import app.model2.AppInfo;

public class BatteryResultPresenter extends BasePresenter<BatteryFragmentView> implements BatteryScanView {

    public void updateStatus(List<AppInfo> appList) {
        int applistSize = appList.size();
        // Six or fewer apps count as safe and seven or more as danger; the fragment matches
        // against the same safe string.
        String status = applistSize <= 6 ? BaseApplication.getInstance().getString(R.string.battery_result_status_safe) : BaseApplication.getInstance().getString(R.string.battery_result_status_danger);
        getView().showStatus(status);
    }

    public void updateBatteryLevel() {
        IntentFilter filter = new IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED);
        // A null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
        // registering anything.
        Intent intent = BaseApplication.getInstance().registerReceiver(null, filter);
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Integer scaling to a percentage; e.g. level 45 at scale 50 gives 90, and level 2 at
        // scale 3 gives 66.
        int progress = level * 100 / scale;
        getView().showBatteryLevel(progress);
    }
}
