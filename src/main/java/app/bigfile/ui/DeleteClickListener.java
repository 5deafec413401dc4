/*
 * Click handler for the list screen's delete button that asks for confirmation in a dialog. Only
 * the confirm button removes the checked entries through the adapter and reloads the screen's
 * data; cancel just closes the dialog.
 */
package app.bigfile.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.module.spaceclean.R;
import com.module.spaceclean.ui.main.BigFileListActivity;

public class DeleteClickListener implements View.OnClickListener {
    public final BigFileListActivity activity;

    public DeleteClickListener(BigFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity.hostContext)
                .setTitle(activity.getString(R.string.space_dialog_del_title))
                .setMessage(activity.getString(R.string.space_dialog_del_content))
                .setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton(activity.getString(R.string.confirm), (dialog, which) -> {
                    // Checked entries are removed first and initData runs after that; cancel
                    // leaves the selection as it was.
                    activity.adapter.removeChecked();
                    activity.initData();
                    dialog.dismiss();
                })
                .create()
                .show();
    }
}
