/*
 * Folder presenter bound to a PrivacyFolderView, using only BasePresenter's behaviour.
 */
package app.photo.privacy;

import app.base.mvp.BasePresenter;

public class PrivacyFolderPresenterImpl extends BasePresenter<PrivacyFolderView> implements PrivacyFolderPresenter {
}
