/*
 * Presenter bound to CpuPresenterView through BasePresenter and also typed as CpuFragmentView. It
 * declares no members.
 */
package app.cpu.ui;

import app.base.mvp.BasePresenter;

public class CpuPresenter extends BasePresenter<CpuPresenterView> implements CpuFragmentView {

}
