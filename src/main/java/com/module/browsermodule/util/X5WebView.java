/*
 * Turns on JavaScript, DOM storage and wide-viewport fitting, then installs a WebViewClient and a
 * WebChromeClient that forward each event to the listener when one is set. Some events reach
 * listener methods of other names: a history update calls onPageStartedNoop, a page start
 * onPageFinishedStart and a page finish onPageProgressUpdate. Without a listener every event is
 * dropped, except certificate errors, which are cancelled.
 */
package com.module.browsermodule.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's page view: a WebView that keeps links inside itself and reports its load steps,
 * progress and certificate errors to one listener.
 */
public class X5WebView extends WebView {
    public interface X5WebViewListener {
        void onSslError(WebView webView, SslErrorHandler handler, SslError error);

        void onPageStartedNoop(WebView view, String url);

        void onPageFinishedStart(WebView webView, String url, Bitmap favicon);

        void onPageProgressUpdate(WebView webView, String url);

        void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);

        void onProgressChanged(WebView webView, int progress);
    }

    private X5WebViewListener listener;

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // With wide viewport on, pages first show zoomed out to fit the screen width.
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // false lets this WebView load the link itself instead of handing it to another
                // app.
                return false;
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                if (listener != null) listener.onPageStartedNoop(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) listener.onPageFinishedStart(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) listener.onPageProgressUpdate(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (listener != null) listener.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (listener != null) {
                    // The listener must then call proceed or cancel on the handler, or the load
                    // stays pending.
                    listener.onSslError(view, handler, error);
                } else {
                    handler.cancel();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100.
                if (listener != null) listener.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * One listener at a time: a new call replaces the old one, and null stops all forwarding.
     */
    public void setX5WebviewListener(X5WebViewListener listener) {
        this.listener = listener;
    }

    /** Back goes to the previous page when there is one. */
    public void handleBack() {
        // With no history it does nothing and the caller is not told, so a caller that needs to
        // close instead must check canGoBack itself.
        if (canGoBack()) {
            goBack();
        }
    }
}
