/*
 * Click handler whose only action is to call the activity's layoutJunkItems; the clicked view is
 * ignored.
 */
package d.m.c.ui;

import android.view.View;

import com.module.clean.ui.CleanActivity;

public class CleanClickListener implements View.OnClickListener {
    public final CleanActivity activity;

    public CleanClickListener(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.layoutJunkItems();
    }
}
