/*
 * Empty presenter contract that adds no members to BaseCallback.
 */
package app.lock.presenter;

import app.base.mvp.BaseCallback;

public interface LockTimePresenter extends BaseCallback {
}
