/*
 * An empty view type extending BaseView, with no members of its own.
 */
package wifi.safe.ui;

import app.base.mvp.BaseView;

public interface WifiSafeMvpView extends BaseView {
}
