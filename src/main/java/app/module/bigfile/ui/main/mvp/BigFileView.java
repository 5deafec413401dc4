package app.module.bigfile.ui.main.mvp;

import app.base.mvp.BaseView;

/**
 * The big-file screen as its presenter sees it.
 */
public interface BigFileView extends BaseView {
}
