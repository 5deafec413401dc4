/*
 * Listens to the host's forward animation set and hands off to the backward set when it ends.
 * Starting raises the host's forward-animating flag. Ending does nothing unless the host's verify
 * flag is set; then it clears that flag, cancels the forward set and starts the backward set.
 * SecondaryAnimatorListener performs the opposite hand-off.
 */
package app.browser.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;


public class PrimaryAnimatorListener extends AnimatorListenerAdapter
{
    /**
     * Defines the host for the listener.
     */
    @NonNull
    public final BrowseSearchFragment mHost;

    /**
     * Constructor.
     * @param host Specifies the host for the listener.
     */
    public PrimaryAnimatorListener(@NonNull final BrowseSearchFragment host)
    {
        super();
        mHost = host;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationEnd(@NonNull Animator animation)
    {
        super.onAnimationEnd(animation);

        // When the verify flag is clear, the end of the animation leaves the forward-animating
        // flag raised and starts nothing.
        if(BrowseSearchFragment.isVerifyOf(mHost))
        {
            BrowseSearchFragment.setForwardAnimating(mHost, false);

            BrowseSearchFragment.forwardSetOf(mHost).cancel();
            // The backward set starts only if it is not already running and the state tab reports
            // loaded, so one end never starts a second backward run on top of a running one.
            if(!BrowseSearchFragment.isBackwardAnimating(mHost) && BrowseSearchFragment.stateTabOf(mHost).isLoaded())
            {
                BrowseSearchFragment.backwardSetOf(mHost).start();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationStart(@NonNull Animator animation)
    {
        super.onAnimationStart(animation);

        BrowseSearchFragment.setForwardAnimating(mHost, true);
    }
}
