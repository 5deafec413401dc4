/*
 * Forwards the end of the photo list's exit animation to PhotoListFragment.onExitAnimationEnd,
 * which submits the selected files for deletion.
 */
package app.photo.privacy;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Only onAnimationEnd is overridden, so every other animator callback keeps the adapter's empty
 * behaviour.
 */
public class ExitAnimationListener extends AnimatorListenerAdapter {

    public final PhotoListFragment fragment;

    public ExitAnimationListener(PhotoListFragment photoListFragment){
        this.fragment=photoListFragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        PhotoListFragment.onExitAnimationEnd(fragment);
    }
}
