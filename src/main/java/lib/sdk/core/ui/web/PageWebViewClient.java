/*
 * Shows the progress bar when each page load starts and hides it when the load ends, then marks
 * the activity's page as loaded.
 */
package lib.sdk.core.ui.web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.nordabex.sdk.ui.webview.WebViewActivity;

/**
 * Keeps the page in the SDK's web screen and shows its progress bar while a page loads.
 */
public class PageWebViewClient extends WebViewClient {
    private final WebViewActivity activity;

    public PageWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        ProgressBar bar = WebViewActivity.getProgressBar(activity);
        // The bar may be absent, so a missing one is skipped instead of causing a crash.
        if (bar != null) {
            bar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ProgressBar bar = WebViewActivity.getProgressBar(activity);
        if (bar != null) {
            bar.setVisibility(View.GONE);
        }
        // Set after every finished page, later ones included, not only after the first.
        WebViewActivity.setPageLoaded(activity, true);
    }
}
