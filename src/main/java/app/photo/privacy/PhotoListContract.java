/*
 * Empty presenter contract for the photo list, adding nothing to BaseCallback.
 */
package app.photo.privacy;

import app.base.mvp.BaseCallback;

public interface PhotoListContract extends BaseCallback {
}
