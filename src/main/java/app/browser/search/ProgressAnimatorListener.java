package app.browser.search;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;

import com.security.comm.widget.HorizontalProgress;

/**
 * Implements the animator listeners for the progress animation of the host containing browser component.
 *
 */
public class ProgressAnimatorListener implements Animator.AnimatorListener
{
    /**
     * Defines the host for this browser component.
     */
    @NonNull
    public final BrowseSearchFragment mHost;

    /**
     * Defines the progress value that was set on the progress bar.
     */
    public final int mProgress;

    /**
     * Defines the progress bar.
     */
    @NonNull
    public final HorizontalProgress mProgressBar;

    /**
     * Constructor.
     *
     * @param host        Specifies the host for this browser component.
     * @param progress    Specifies the progress value that was set on the progress bar.
     * @param progressBar Specifies the progress bar.
     */
    public ProgressAnimatorListener(@NonNull final BrowseSearchFragment host,
                                    final int progress, @NonNull final HorizontalProgress progressBar)
    {
        // The progress is stored when the listener is built, so a later change on the bar does not
        // affect the check at the end.
        mHost = host;
        mProgress = progress;
        mProgressBar = progressBar;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationEnd(@NonNull Animator animation)
    {
        // Hides the bar only when the progress for this animation reached 100 or more; lower
        // values leave it visible for the next update.
        if (mProgress >= 100)
        {
            // A cancelled animation also gets onAnimationEnd after onAnimationCancel, so the bar
            // is still hidden at 100.
            mProgressBar.setVisibility(View.GONE);
        }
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
    }
}
