/*
 * View callback through which the presenter reports the number of checked apps.
 */
package app.cpu.fragment;

import app.base.mvp.BaseView;

public interface CpuResultView extends BaseView {

    void updateCount(int count);
}
