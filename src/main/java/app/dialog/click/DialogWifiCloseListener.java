/*
 * On click, calls closeDialog4 on the DialogWifiActivity given at construction; unlike the confirm
 * listener, it sets no result code first.
 */
package app.dialog.click;

import android.view.View;

import com.briveto.lib_launcher_ad.dialog.DialogWifiActivity;

public class DialogWifiCloseListener implements View.OnClickListener {

    public final DialogWifiActivity activity;

    public DialogWifiCloseListener(DialogWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeDialog4();
    }
}
