/*
 * Presenter for the result screen; it adds nothing to the base presenter.
 */
package app.security.scan;

import app.base.mvp.BasePresenter;

public class VirusResultPresenterImpl extends BasePresenter<VirusResultView> implements VirusResultCallback {
}
