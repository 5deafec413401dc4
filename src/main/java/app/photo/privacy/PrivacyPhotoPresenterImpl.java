/*
 * Photo presenter bound to a PrivacyPhotoView, using only BasePresenter's behaviour.
 */
package app.photo.privacy;

import app.base.mvp.BasePresenter;

public class PrivacyPhotoPresenterImpl extends BasePresenter<PrivacyPhotoView> implements PrivacyPhotoPresenter {
}
