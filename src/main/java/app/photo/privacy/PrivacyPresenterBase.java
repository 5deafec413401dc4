/*
 * Shared presenter contract that adds no methods to BaseCallback.
 */
package app.photo.privacy;

import app.base.mvp.BaseCallback;

public interface PrivacyPresenterBase extends BaseCallback {
}
