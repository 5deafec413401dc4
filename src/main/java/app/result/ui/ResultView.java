/*
 * An empty callback type; ResultPresenter implements it while extending BasePresenter.
 */
package app.result.ui;

import app.base.mvp.BaseCallback;

public interface ResultView extends BaseCallback {
}
