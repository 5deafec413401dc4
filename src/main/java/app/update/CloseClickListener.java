/*
 * Sends taps on the update dialog's close button to the caller's onClose. It does nothing when no
 * callback was given. It does not dismiss the dialog itself.
 */
package app.update;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

    /**
     * Kept for the listener's life, but onClick does not read it.
     */
    public final UpdateDialog dialog;
    public final UpdateDialog.UpdateCallback callback;

    public CloseClickListener(UpdateDialog dialog, UpdateDialog.UpdateCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onClose();
        }
    }
}
