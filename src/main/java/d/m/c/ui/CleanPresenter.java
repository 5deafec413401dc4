/*
 * Adds no members to BaseView; CleanPresenterImpl uses it as its type argument.
 */
package d.m.c.ui;

import app.base.mvp.BaseView;

public interface CleanPresenter extends BaseView {
}
