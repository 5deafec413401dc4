package app.browser.search;

import android.animation.Animator;

import androidx.annotation.NonNull;

/**
 * Simple animator listener responsible for managing the host's loading state based on the state of the
 * animations taking place on the host.
 *
 */
public class AnimatorStateListener implements Animator.AnimatorListener
{
    @NonNull
    public final BrowseSearchFragment mHost;

    /**
     * Constructor.
     *
     * @param host Specifies the host for this listener.
     */
    public AnimatorStateListener(@NonNull final BrowseSearchFragment host)
    {
        mHost = host;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationEnd(@NonNull Animator animation)
    {
        // Loading clears on end, and a cancelled Animator also reaches end, so cancel needs no
        // handling of its own.
        BrowseSearchFragment.setLoading(mHost, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationCancel(@NonNull Animator animation)
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationRepeat(@NonNull Animator animation)
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationStart(@NonNull Animator animation)
    {
        // Start sets loading and makes the search visible. End only clears loading, so the search
        // stays visible afterwards.
        BrowseSearchFragment.setLoading(mHost, true);
        BrowseSearchFragment.setSearchVisible(mHost, true);
    }
}
