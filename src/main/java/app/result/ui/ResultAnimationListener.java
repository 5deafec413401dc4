/*
 * Listens to the exit AnimatorSet built in ResultFragment.runExitAnimation. At the start it puts
 * the given view into the fragment's ad container. At the end it hides the original title, the
 * description and the center image, and shows the small image and the result title, so the small
 * image takes the place of the center image that moved onto it.
 */
package app.result.ui;

import android.animation.Animator;
import android.view.View;

/**
 * 结束动画监听<br>
 */
public class ResultAnimationListener implements Animator.AnimatorListener {
    public final ResultFragment fragment;
    public final View targetView;

    public ResultAnimationListener(ResultFragment fragment, View targetView) {
        this.fragment = fragment;
        this.targetView = targetView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.attachAdView(targetView);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ResultFragment.getOrgDesc(fragment).setVisibility(View.GONE);
        ResultFragment.getOrgTitle(fragment).setVisibility(View.GONE);
        ResultFragment.getSmallImage(fragment).setVisibility(View.VISIBLE);
        ResultFragment.getCenterImage(fragment).setVisibility(View.GONE);
        ResultFragment.getTitleText(fragment).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
