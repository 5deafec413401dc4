/*
 * Marker view interface with no members beyond those of BaseView.
 */
package app.cpu.ui;

import app.base.mvp.BaseView;

public interface CpuPresenterView extends BaseView {
}
