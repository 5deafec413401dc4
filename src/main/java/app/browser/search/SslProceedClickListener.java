/*
 * Handles the dialog click that accepts a page with an SSL error. It closes the dialog, clears the
 * host's pending-error flag, sets load state 1 and updates two host tabs. It then lets the WebView
 * continue through SslErrorHandler.proceed. Unlike the cancel path, it leaves the host's url and
 * title untouched.
 */
package app.browser.search;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import androidx.annotation.NonNull;


public class SslProceedClickListener implements DialogInterface.OnClickListener
{
    @NonNull
    public final BrowseSearchFragment mHost;

    @NonNull
    public final SslErrorHandler mSslErrorHandler;

    public SslProceedClickListener(@NonNull final BrowseSearchFragment host,
                                   @NonNull final SslErrorHandler sslErrorHandler)
    {
        mHost = host;
        mSslErrorHandler = sslErrorHandler;
    }

    @Override
    public void onClick(@NonNull DialogInterface dlg, int btn)
    {
        dlg.dismiss();

        BrowseSearchFragment.setSslErrorPending(mHost, false);
        BrowseSearchFragment.setLoadState(mHost, 1);

        BrowseSearchFragment.sslProceedTabOf(mHost).setShown(true);
        BrowseSearchFragment.sslProceedResetTabOf(mHost).reset();

        // proceed() runs last, after the host state has been reset.
        mSslErrorHandler.proceed();
    }
}
