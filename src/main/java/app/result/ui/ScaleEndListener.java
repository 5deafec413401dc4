/*
 * Runs when the fragment's enter scale finishes. It sets a black back arrow on the host activity's
 * toolbar. If the end view exists, it starts that view's animation from the center image's
 * vertical midpoint, with an EndViewListener to handle the later covered and end events.
 */
package app.result.ui;

import android.animation.Animator;
import android.graphics.Color;

import com.security.comm.R;
import com.security.comm.base.BaseResultActivity;

/**
 * 开启尾页动效
 */
public class ScaleEndListener implements Animator.AnimatorListener {
    public final ResultFragment fragment;

    public ScaleEndListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((BaseResultActivity) ResultFragment.getActivityContext(fragment)).setToolbarStyleNoTitle(0, R.drawable.ic_arrow_back_black, Color.BLACK);
        if (ResultFragment.getEndView(fragment) != null) {
            // For example, Y 300 and height 200 give endY 400; the int halving drops an odd pixel.
            float endY = ResultFragment.getCenterImage(fragment).getY() + ResultFragment.getCenterImage(fragment).getHeight() / 2;
            ResultFragment.getEndView(fragment).startAnimation(endY, new EndViewListener(this));
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
