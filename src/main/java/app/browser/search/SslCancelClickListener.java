/*
 * Handles the dialog click that rejects a page with an SSL error. It closes the dialog, clears the
 * host's pending-error flag, sets load state 1, updates two host tabs and cancels the request
 * through the SslErrorHandler. It then copies the web view's url into the host and refreshes the
 * title. SslErrorDialogKeyListener runs the same sequence for the back key.
 */
package app.browser.search;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.annotation.NonNull;


public class SslCancelClickListener implements DialogInterface.OnClickListener
{
    @NonNull
    public final BrowseSearchFragment mHost;

    @NonNull
    public final SslErrorHandler mSslErrorHandler;

    @NonNull
    public final WebView mWebView;

    public SslCancelClickListener(@NonNull final BrowseSearchFragment host,
                                  @NonNull final SslErrorHandler sslErrorHandler, @NonNull final WebView webView)
    {
        mHost = host;
        mSslErrorHandler = sslErrorHandler;
        mWebView = webView;
    }

    @Override
    public void onClick(@NonNull DialogInterface dialog, int which)
    {
        dialog.dismiss();

        BrowseSearchFragment.setSslErrorPending(mHost, false);
        BrowseSearchFragment.setLoadState(mHost, 1);

        BrowseSearchFragment.sslCancelTabOf(mHost).setShown(true);
        BrowseSearchFragment.sslCancelResetTabOf(mHost).reset();

        BrowseSearchFragment.setIgnoreTitle(mHost, true);
        // SslErrorHandler.cancel tells the WebView not to load the resource that has the
        // certificate error.
        mSslErrorHandler.cancel();
        // The url is read only after cancel(). refreshTitleOf then runs with this url and with the
        // ignore-title flag already raised.
        BrowseSearchFragment.setUrl(mHost, mWebView.getUrl());

        BrowseSearchFragment.refreshTitleOf(mHost);
    }
}
