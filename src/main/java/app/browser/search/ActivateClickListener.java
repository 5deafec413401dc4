package app.browser.search;

import android.view.View;

import androidx.annotation.NonNull;


/**
 * Implements the listener that marks the host's tab as active.
 *
 */
public class ActivateClickListener implements View.OnClickListener
{
    /**
     * Defines the host of the tab.
     */
    @NonNull
    public final BrowseSearchFragment mHost;

    /**
     * Constructor.
     *
     * @param host Specifies the host of the tab.
     */
    public ActivateClickListener(@NonNull final BrowseSearchFragment host)
    {
        // Only the host is held. The tab is looked up at click time, so it is whatever the host
        // returns then.
        mHost = host;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(@NonNull View v)
    {
        BrowseSearchFragment.searchTabOf(mHost).setActive(true);
    }
}
