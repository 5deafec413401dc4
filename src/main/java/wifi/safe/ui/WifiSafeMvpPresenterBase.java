/*
 * An empty presenter type that fixes the base presenter's view type to WifiSafeMvpView.
 */
package wifi.safe.ui;

import app.base.mvp.BasePresenter;

public class WifiSafeMvpPresenterBase extends BasePresenter<WifiSafeMvpView> {
}
