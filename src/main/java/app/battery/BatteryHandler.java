/*
 * Handler callback that acts only on message code 17. If more than 7,200,000 ms (two hours) have
 * passed since the stored battery save time, it shows the charging view; otherwise it shows the
 * end page.
 */
package app.battery;

import android.os.Handler;
import android.os.Message;

import com.briveto.lib_battery.BatteryActivity;

import app.prefs.BatteryTimePrefs;

public class BatteryHandler implements Handler.Callback {
    public final BatteryActivity activity;

    public BatteryHandler(BatteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 17) {
            if (System.currentTimeMillis() - BatteryTimePrefs.getBatteryLastSaveTime() > 7200000L) {
                BatteryActivity.callShowChargingView(activity);
            } else {
                activity.showEndPage();
            }
        }
        // Returning false also lets the Handler's own handleMessage run for this message.
        return false;
    }
}
