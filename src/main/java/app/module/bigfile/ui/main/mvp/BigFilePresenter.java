package app.module.bigfile.ui.main.mvp;

import app.base.mvp.BasePresenter;

/**
 * The presenter of the big-file screen; the screen does its work itself.
 */
public class BigFilePresenter extends BasePresenter<BigFileView> {
}
