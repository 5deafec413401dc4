/*
 * View contract for the privacy screen with no methods beyond BaseView.
 */
package app.photo.privacy;

import app.base.mvp.BaseView;

public interface PrivacyView extends BaseView {
}
