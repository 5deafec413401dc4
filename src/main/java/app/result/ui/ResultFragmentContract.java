package app.result.ui;

import app.base.mvp.BaseView;

/**
 * 结果Fragment<br>
 */
public interface ResultFragmentContract extends BaseView {
}
