package app.browser.search;

import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Implements a specialised {@link View.OnKeyListener} for the browser component that notifies the
 * host's web view when the back key is released and lets the event pass on.
 *
 */
public class ViewKeyListener implements View.OnKeyListener
{
    /**
     * Defines the host for this browser component.
     */
    @NonNull
    public final BrowseSearchFragment mHost;

    /**
     * Constructor.
     *
     * @param host Specifies the host for this browser component.
     */
    public ViewKeyListener(@NonNull final BrowseSearchFragment host)
    {
        mHost = host;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onKey(@NonNull View v, int keyCode, @NonNull KeyEvent event)
    {
        // Releasing the back key calls handleBack on the web view when one exists; a null
        // web view is skipped.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && BrowseSearchFragment.webViewOf(mHost) != null) {
            BrowseSearchFragment.webViewOf(mHost).handleBack();
        }
        // Always false, so the event continues to the view's own handling.
        return false;
    }
}
