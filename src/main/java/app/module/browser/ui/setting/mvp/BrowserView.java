/*
 * The one call its presenter makes: load this URL in the page.
 */
package app.module.browser.ui.setting.mvp;

import app.base.mvp.BaseView;

/**
 * The plain web page screen.
 */
public interface BrowserView extends BaseView {
    void loadUrl(String url);
}
