/*
 * Forwards load requests to its view while one is attached, and writes pending cookies to storage
 * when the page pauses.
 */
package app.module.browser.ui.setting.mvp;

import android.webkit.CookieManager;

import app.base.mvp.BasePresenter;

/**
 * Presenter of the plain web page: loads the URLs its page hands it.
 */
public class BrowserPresenter extends BasePresenter<BrowserView> {
    public BrowserPresenter(BrowserView view) {
        setView(view);
    }

    public void onPause() {
        CookieManager.getInstance().flush();
    }

    public void onResume() {
    }

    public void loadUrl(String url) {
        // With no view attached the URL is dropped.
        if (getView() != null) {
            getView().loadUrl(url);
        }
    }
}
