/*
 * Passes battery broadcasts to a single listener as BatteryInfo values. The inner receiver reads
 * the level, scale, temperature and status extras and forwards them through the helper it points
 * to.
 */
package com.security.comm.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import app.battery.state.BatteryInfo;

public class BatteryHelper {

    public interface BatteryListener {
        void onBatteryChanged(BatteryInfo batteryInfo);
    }

    public BatteryListener listener;


    public static BatteryListener getListener(BatteryHelper batteryHelper) {
        return batteryHelper.listener;
    }

    public class BatteryReceiver extends BroadcastReceiver {

        /**
         * Must be set before the first broadcast, since getListener reads this helper's field.
         */
        public BatteryHelper helper;

        @Override
        public void onReceive(Context context, Intent intent) {
            // getExtras is read directly, so the intent must carry extras.
            int level = intent.getExtras().getInt("level");
            int scale = intent.getExtras().getInt("scale");
            // A missing temperature reads as 0, and a missing status reads as
            // BATTERY_STATUS_UNKNOWN.
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            int percentInt = level * 100 / scale;

            if (getListener(helper) != null) {
                // Arguments go in the order scale, level, temperature, status.
                getListener(helper).onBatteryChanged(new BatteryInfo(scale, level, temperature, status));
            }
        }
    }
}
