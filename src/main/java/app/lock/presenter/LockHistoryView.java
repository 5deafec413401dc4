/*
 * Empty view contract that adds no members to BaseView.
 */
package app.lock.presenter;

import app.base.mvp.BaseView;

public interface LockHistoryView extends BaseView {
}
