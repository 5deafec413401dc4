/*
 * A marker interface for the bookmark feature's callbacks; it adds nothing to BaseCallback.
 */
package browser.bookmark.presenter;

import app.base.mvp.BaseCallback;

public interface BookmarkBaseView extends BaseCallback {

}
