/*
 * Marker interface for the app-lock presenter that adds nothing to BaseCallback.
 */
package app.lock.presenter;

import app.base.mvp.BaseCallback;

public interface LockAppsPresenter extends BaseCallback {
}
