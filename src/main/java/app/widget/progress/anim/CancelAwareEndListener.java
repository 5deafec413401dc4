/*
 * Resets the circular progress view only when its animation finishes normally. Animator.cancel
 * calls onAnimationCancel before onAnimationEnd, so the flag is already set when the end arrives.
 */
package app.widget.progress.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.module.clean.widget.cpv.CircularProgressView;

public class CancelAwareEndListener extends AnimatorListenerAdapter {

    public final CircularProgressView cpv;
    /**
     * Nothing here clears this flag once it is set. A reused instance will then skip every later
     * reset.
     */
    public boolean cancelled = false;

    public CancelAwareEndListener(CircularProgressView cpv) {
        this.cpv = cpv;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            cpv.reset();
        }
    }

}
