package app.browser.search;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.annotation.NonNull;


/**
 * Specialised {@link DialogInterface.OnKeyListener} used by the ssl error dialog in order
 * to cancel the request when the back key is released.
 *
 */
public class SslErrorDialogKeyListener implements DialogInterface.OnKeyListener
{
    /**
     * Defines the host for the context for this dialog.
     */
    @NonNull
    public final BrowseSearchFragment mHost;

    /**
     * Defines the handler used by the framework to indicate to the network layer the appropriate response.
     */
    @NonNull
    public final SslErrorHandler mSslErrorHandler;

    /**
     * Defines the web view whose url is reloaded after cancelling.
     */
    @NonNull
    public final WebView mWebView;

    /**
     * Constructor.
     *
     * @param host            Specifies the host for this listener.
     * @param sslErrorHandler Specifies the handler of the ssl error.
     * @param webView         Specifies the web view whose url is reloaded after cancelling.
     */
    public SslErrorDialogKeyListener(@NonNull final BrowseSearchFragment host,
                                     @NonNull final SslErrorHandler sslErrorHandler,
                                     @NonNull final WebView webView)
    {
        mHost = host;
        mSslErrorHandler = sslErrorHandler;
        mWebView = webView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onKey(@NonNull DialogInterface dialog, int keyCode,
                         @NonNull KeyEvent event)
    {
        // Only the release of the back key acts. The press and every other key return false, so
        // the dialog handles them as usual.
        if ((event.getAction() != KeyEvent.ACTION_UP) || (keyCode != KeyEvent.KEYCODE_BACK))
        {
            return false;
        }

        // Same steps as the cancel button: dismiss, clear the pending flag, set load state 1 and
        // update the tabs, all before the handler is cancelled.
        dialog.dismiss();
        BrowseSearchFragment.setSslErrorPending(mHost, false);
        BrowseSearchFragment.setLoadState(mHost, 1);

        BrowseSearchFragment.keyTabOf(mHost).setShown(true);
        BrowseSearchFragment.keyResetTabOf(mHost).reset();

        // The ignore-title flag is raised before cancel(), so it is already set while the request
        // is aborted.
        BrowseSearchFragment.setIgnoreTitle(mHost, true);
        mSslErrorHandler.cancel();
        // The web view's url is read after the cancel and stored on the host before the title is
        // refreshed.
        BrowseSearchFragment.setUrl(mHost, mWebView.getUrl());

        BrowseSearchFragment.refreshTitleOf(mHost);

        // Returning true consumes the release, so the dialog does not handle it too.
        return true;
    }
}
