/*
 * Presenter that adds no behaviour beyond BasePresenter bound to LockTimeView.
 */
package app.lock.presenter;

import app.base.mvp.BasePresenter;

public class LockTimePresenterImpl extends BasePresenter<LockTimeView> implements LockTimePresenter {
}
