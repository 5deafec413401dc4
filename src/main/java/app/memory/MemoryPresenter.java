/*
 * Empty presenter binding MemoryPresenterView as its view type while implementing MemoryView.
 */
package app.memory;

import app.base.mvp.BasePresenter;

public class MemoryPresenter extends BasePresenter<MemoryPresenterView> implements MemoryView {
}
