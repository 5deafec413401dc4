/*
 * Marker callback interface, implemented by the result presenter, adding nothing to BaseCallback.
 */
package app.battery.ui;

import app.base.mvp.BaseCallback;

public interface BatteryScanView extends BaseCallback {
}
