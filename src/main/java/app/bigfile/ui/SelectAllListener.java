/*
 * Keeps the select-all label in step with its checkbox: checked shows the unselect-all text and
 * unchecked shows the select-all text. Only the label changes; no list entries are checked or
 * cleared here.
 */
package app.bigfile.ui;

import android.widget.CompoundButton;

import com.module.spaceclean.R;
import com.module.spaceclean.ui.main.BigFileListActivity;

public class SelectAllListener  implements CompoundButton.OnCheckedChangeListener {
    public final BigFileListActivity activity;

    public SelectAllListener( BigFileListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.selectAllText.setText(activity.getResources().getString(R.string.space_sel_all_un));
        } else {
            activity.selectAllText.setText(activity.getResources().getString(R.string.space_sel_all));
        }
    }
}
