/*
 * On click, first stores result code 1 on the held DialogWifiActivity through its static
 * setResultCode, then calls its static triggerAction with the same activity.
 */
package app.dialog.click;

import android.view.View;

import com.briveto.lib_launcher_ad.dialog.DialogWifiActivity;

public class DialogWifiConfirmListener implements View.OnClickListener {

    public final DialogWifiActivity activity;

    public DialogWifiConfirmListener(DialogWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogWifiActivity.setResultCode(activity, 1);
        DialogWifiActivity.triggerAction(activity);
    }
}
