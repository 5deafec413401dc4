/*
 * Presenter for the privacy screen with no behaviour beyond BasePresenter.
 */
package app.photo.privacy;

import app.base.mvp.BasePresenter;

public class PrivacyPresenter extends BasePresenter<PrivacyView> implements PrivacyPresenterContract {
}
