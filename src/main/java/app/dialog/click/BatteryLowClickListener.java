/*
 * Click listener that closes the BatteryLowActivity it was built with by passing it to that
 * activity's static dismissActivity method whenever the bound view is tapped.
 */
package app.dialog.click;

import android.view.View;

import com.briveto.lib_launcher_ad.dialog.BatteryLowActivity;

public class BatteryLowClickListener implements View.OnClickListener {

    public final BatteryLowActivity activity;

    public BatteryLowClickListener(BatteryLowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BatteryLowActivity.dismissActivity(activity);
    }
}
