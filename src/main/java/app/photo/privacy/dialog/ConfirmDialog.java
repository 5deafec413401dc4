/*
 * Builds a two-button alert in two steps: show stores the title, message and action, and display
 * builds and opens the dialog from them.
 */
package app.photo.privacy.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.briveto.photomodule.R;

/**
 * Title, question, and OK / Cancel; OK runs the action.
 */
public class ConfirmDialog {
    private final Context context;
    private String title;
    private String message;
    private Runnable onConfirm;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    /** Sets the texts and the action; display() opens it. */
    public void show(String title, String message, Runnable onConfirm) {
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
    }

    /**
     * show must run first, because the texts come from its arguments and OK calls onConfirm.
     * Cancel has no listener and only closes the dialog.
     */
    public AlertDialog display() {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.photo_ok, (d, which) -> onConfirm.run())
                .setNegativeButton(R.string.photo_cancel, null)
                .show();
    }
}
