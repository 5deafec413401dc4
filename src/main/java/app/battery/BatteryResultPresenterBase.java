/*
 * Empty presenter bound to BatteryResultView, also typed as BatteryView.
 */
package app.battery;

import app.base.mvp.BasePresenter;

public class BatteryResultPresenterBase extends BasePresenter<BatteryResultView> implements BatteryView {
}
