/*
 * Handles the update dialog's two buttons. finishOnClose carries HomeFragment's forced-update
 * flag, and message carries the path passed to showUpdateDialog.
 */
package app.ui.main;

import com.security.boost.clean.antivirus.free.ui.MainActivity;

import app.update.UpdateDialog;
import ext.ui.toast.ToastUtils;

public class ResultDialogListener implements UpdateDialog.UpdateCallback {
    public final HomeFragment owner;
    public final UpdateDialog dialog;
    public final boolean finishOnClose;
    public final String message;

    public ResultDialogListener(HomeFragment owner, UpdateDialog dialog, boolean finishOnClose, String message) {
        this.owner = owner;
        this.dialog = dialog;
        this.finishOnClose = finishOnClose;
        this.message = message;
    }

    @Override
    public void onUpdate() {
        // A forced update leaves the dialog open after the update tap. Either way, message is
        // shown as a toast.
        if (!finishOnClose) {
            dialog.dismiss();
        }
        ToastUtils.show(HomeFragment.getAppContext(owner), message);
    }

    @Override
    public void onClose() {
        dialog.dismiss();
        // Closing a forced update finishes MainActivity. Both accessors return the same context,
        // so the cast applies to the object just checked.
        if (finishOnClose && HomeFragment.getActivityContext(owner) instanceof MainActivity) {
            ((MainActivity) HomeFragment.getHostContext(owner)).finish();
        }

    }
}
