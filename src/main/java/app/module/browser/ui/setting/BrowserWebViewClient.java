/*
 * Decides for each link whether the web view follows it or BrowserActivity.sendLoadUrl takes it,
 * and swaps the page for the network-error view when loading fails.
 */
package app.module.browser.ui.setting;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.module.browsermodule.ui.setting.BrowserActivity;

/**
 * Keeps links in the plain web page, and shows the no-network view when a page fails.
 */
public class BrowserWebViewClient extends WebViewClient {
    private final BrowserActivity activity;

    public BrowserWebViewClient(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the web view load the link itself; returning true after sendLoadUrl
        // tells it the activity has taken over.
        if (!BrowserActivity.isOverload(activity)) {
            return false;
        }
        BrowserActivity.sendLoadUrl(activity, url);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        BrowserActivity.getNetworkErrorView(activity).setVisibility(View.VISIBLE);
        BrowserActivity.getWebView(activity).setVisibility(View.INVISIBLE);
    }
}
