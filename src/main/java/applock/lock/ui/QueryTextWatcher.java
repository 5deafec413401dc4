/*
 * Reacts only in afterTextChanged, once the edit is applied, and routes the query to the
 * activity's presenter.
 */
package applock.lock.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.module.applockmodule.ui.AppLockActivity;

import app.lock.presenter.AppLockPresenter;

/**
 * Searches the lock list by app name as the query changes; an empty query shows the whole list.
 */
public class QueryTextWatcher implements TextWatcher {
    public final AppLockActivity activity;

    public QueryTextWatcher(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The presenter is looked up on every change and cast; it must be an AppLockPresenter.
        AppLockPresenter presenter = (AppLockPresenter) AppLockActivity.getPresenter(activity);
        // Null and zero length count as empty; a query of only spaces still goes to searchApps.
        if (TextUtils.isEmpty(s)) {
            presenter.loadLockedApps(activity);
        } else {
            presenter.searchApps(s.toString());
        }
    }
}
