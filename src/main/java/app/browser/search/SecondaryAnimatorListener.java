/*
 * Listens to the host's backward animation set and hands off to the forward set when it ends.
 * Starting raises the host's backward-animating flag. Ending clears that flag, cancels the
 * backward set and starts the forward set, but only while the flag was still set.
 * PrimaryAnimatorListener performs the opposite hand-off.
 */
package app.browser.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;


public class SecondaryAnimatorListener extends AnimatorListenerAdapter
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
    public SecondaryAnimatorListener(@NonNull final BrowseSearchFragment host)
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

        // Gating on the flag means a second end arriving after the flag was cleared does nothing.
        if(BrowseSearchFragment.isBackwardAnimating(mHost))
        {
            BrowseSearchFragment.setBackwardAnimating(mHost, false);

            BrowseSearchFragment.backwardSetOf(mHost).cancel();
            // This branch needs the verify flag clear, the reverse of PrimaryAnimatorListener,
            // which hands off only when it is set.
            if(!BrowseSearchFragment.isVerifyOf(mHost) && BrowseSearchFragment.browseTabOf(mHost).isLoaded())
            {
                BrowseSearchFragment.forwardSetOf(mHost).start();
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

        // PrimaryAnimatorListener reads this flag and will not start the backward set while it is
        // raised.
        BrowseSearchFragment.setBackwardAnimating(mHost, true);
    }
}
