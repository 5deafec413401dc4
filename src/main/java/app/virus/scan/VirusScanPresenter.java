/*
 * Empty contract extending the base MVP view; VirusScanPresenterImpl is typed on it.
 */
package app.virus.scan;

import app.base.mvp.BaseView;

public interface VirusScanPresenter extends BaseView {
}
