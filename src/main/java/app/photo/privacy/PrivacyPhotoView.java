/*
 * View contract for the photo screen, adding nothing beyond BaseView.
 */
package app.photo.privacy;

import app.base.mvp.BaseView;

public interface PrivacyPhotoView extends BaseView {
}
