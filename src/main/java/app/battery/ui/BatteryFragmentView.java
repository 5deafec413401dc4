/*
 * Contract the result presenter uses to show the status text and the battery percentage.
 */
package app.battery.ui;

import app.base.mvp.BaseView;

public interface BatteryFragmentView extends BaseView {
    void showStatus(String status);

    void showBatteryLevel(int l);
}
