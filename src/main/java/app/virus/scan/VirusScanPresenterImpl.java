/*
 * Presenter over the VirusScanPresenter contract that also implements VirusScanView; it adds no
 * members.
 */
package app.virus.scan;

import app.base.mvp.BasePresenter;

public class VirusScanPresenterImpl extends BasePresenter<VirusScanPresenter> implements VirusScanView {
}
