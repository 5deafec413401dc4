/*
 * Presenter that adds no behaviour beyond BasePresenter bound to LockHistoryView.
 */
package app.lock.presenter;

import app.base.mvp.BasePresenter;

public class LockHistoryPresenterImpl extends BasePresenter<LockHistoryView> implements LockHistoryPresenter {
}
