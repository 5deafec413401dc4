/*
 * Empty marker interface that ties the presenter to BaseCallback and adds no methods.
 */
package app.cpu.fragment;

import app.base.mvp.BaseCallback;

public interface CpuResultPresenterView extends BaseCallback {

}
