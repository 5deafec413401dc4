/*
 * Marker callback interface for battery screens, adding nothing to BaseCallback.
 */
package app.battery;

import app.base.mvp.BaseCallback;

public interface BatteryView extends BaseCallback {
}
