package d.m.c.ui;

import app.base.mvp.BasePresenter;

/**
 * Combines BasePresenter typed on CleanPresenter with CleanView and adds no members.
 */
public class CleanPresenterImpl extends BasePresenter<CleanPresenter> implements CleanView {
}
