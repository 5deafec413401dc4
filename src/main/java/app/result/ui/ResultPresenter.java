package app.result.ui;

import app.base.mvp.BasePresenter;

/**
 * 结果Presenter<br>
 */
public class ResultPresenter extends BasePresenter<ResultFragmentContract> implements ResultView {

}
