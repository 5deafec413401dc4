/*
 * Empty view contract for the memory screen, adding nothing to BaseView.
 */
package app.memory;

import app.base.mvp.BaseView;

public interface MemoryPresenterView extends BaseView {
}
