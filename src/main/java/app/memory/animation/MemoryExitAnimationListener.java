/*
 * Attached to the countdown animator. When that animator ends, it asks the fragment to start the
 * exit slide through onExitAnimationEnd. The adapter base lets it override only the end callback.
 */
package app.memory.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class MemoryExitAnimationListener extends AnimatorListenerAdapter {

    public final MemoryAnimationFragment fragment;

    public MemoryExitAnimationListener(MemoryAnimationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        MemoryAnimationFragment.onExitAnimationEnd(fragment);
    }
}
