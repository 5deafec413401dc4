/*
 * Shrinks the activity's header when its animation ends; this also runs after a cancel, because
 * cancelling an Animator still calls onAnimationEnd.
 */
package d.m.c.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.module.clean.ui.CleanActivity;

public class ResultAnimatorListener extends AnimatorListenerAdapter {
    public final CleanActivity activity;

    public ResultAnimatorListener(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.shrinkHeader();
    }
}
