/*
 * Presenter that adds no behaviour beyond BasePresenter bound to LockSettingsView.
 */
package app.lock.presenter;

import app.base.mvp.BasePresenter;

public class LockSettingsPresenterImpl extends BasePresenter<LockSettingsView> implements LockSettingsPresenter {
}
