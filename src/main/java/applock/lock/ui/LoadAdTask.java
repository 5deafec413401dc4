/*
 * Runnable that asks the main activity's presenter to load the locked-apps list; the presenter
 * must be an AppLockPresenter for the cast to succeed.
 */
package applock.lock.ui;

import com.module.applockmodule.ui.AppLockMainActivity;

import app.lock.presenter.AppLockPresenter;

public class LoadAdTask implements Runnable {
    public final AppLockMainActivity activity;

    public LoadAdTask(AppLockMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((AppLockPresenter) AppLockMainActivity.getPresenter(activity)).loadLockedApps(activity);
    }
}
