/*
 * Marker view interface with no members beyond those of BaseCallback.
 */
package app.cpu.ui;

import app.base.mvp.BaseCallback;

public interface CpuFragmentView extends BaseCallback {
}
