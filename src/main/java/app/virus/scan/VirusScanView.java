/*
 * Empty callback contract extending the base MVP callback; VirusScanPresenterImpl implements it.
 */
package app.virus.scan;

import app.base.mvp.BaseCallback;

public interface VirusScanView extends BaseCallback {
}
