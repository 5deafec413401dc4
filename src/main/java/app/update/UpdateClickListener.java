/*
 * Sends taps on the update dialog's update button to the caller's onUpdate. It does nothing when
 * no callback was given. It does not dismiss the dialog itself.
 */
package app.update;

import android.view.View;

public class UpdateClickListener implements View.OnClickListener {

    /**
     * Kept for the listener's life, but onClick does not read it.
     */
    public final UpdateDialog dialog;
    public final UpdateDialog.UpdateCallback callback;

    public UpdateClickListener(UpdateDialog dialog, UpdateDialog.UpdateCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onUpdate();
        }
    }
}
