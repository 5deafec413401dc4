/*
 * Empty presenter contract for the album screen, adding nothing to BaseCallback.
 */
package app.photo.privacy;

import app.base.mvp.BaseCallback;

public interface AlbumPresenterContract extends BaseCallback {
}
