/*
 * Closes the ChargeActivity it was built with by handing it to ChargeActivity.dismissActivity
 * whenever the view it listens to is clicked.
 */
package app.dialog.click;

import android.view.View;

import com.briveto.lib_launcher_ad.dialog.ChargeActivity;

public class ChargeClickListener implements View.OnClickListener {

    public final ChargeActivity activity;

    public ChargeClickListener(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ChargeActivity.dismissActivity(activity);
    }
}
