/*
 * Toggles the search field in the AppLockActivity toolbar. A hidden field is shown with a close
 * icon, an empty title and the keyboard. A visible field is emptied and hidden, the search icon
 * and title are restored, the full locked-apps list is reloaded and the keyboard is closed.
 */
package applock.lock.ui;

import android.view.View;

import com.module.applockmodule.R;
import com.module.applockmodule.ui.AppLockActivity;

import app.lock.presenter.AppLockPresenter;
import app.sdk.base.ui.KeyboardUtils;

public class SearchToggleListener implements View.OnClickListener {
    public final AppLockActivity activity;

    public SearchToggleListener(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int visibility = AppLockActivity.getEditQuery(activity).getVisibility();

        // Only INVISIBLE counts as hidden; any other visibility, GONE included, takes the closing
        // branch.
        if (visibility == View.INVISIBLE) {
            AppLockActivity.getEditQuery(activity).setVisibility(View.VISIBLE);
            AppLockActivity.getBtnSearch(activity).setImageResource(R.drawable.ic_lock_x);
            AppLockActivity.getToolbar(activity).setTitle("");
            KeyboardUtils.showSoftInput(activity, AppLockActivity.getEditQuery(activity));
        } else {
            AppLockActivity.getEditQuery(activity).setText("");
            AppLockActivity.getEditQuery(activity).setVisibility(View.INVISIBLE);
            AppLockActivity.getBtnSearch(activity).setImageResource(R.drawable.ic_lock_search);
            AppLockActivity.getToolbar(activity).setTitle(R.string.main_title);
            ((AppLockPresenter) AppLockActivity.getPresenter(activity)).loadLockedApps(activity);
            KeyboardUtils.hideSoftInput(activity);
        }
    }
}
