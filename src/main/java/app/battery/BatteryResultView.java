/*
 * Marker view interface for battery results, adding nothing to BaseView.
 */
package app.battery;

import app.base.mvp.BaseView;

public interface BatteryResultView extends BaseView {
}
