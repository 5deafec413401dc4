/*
 * Makes the fifth image visible when its fade starts, and when the fade ends clears the layout's
 * dismissing flag through NotifyLayout.setDismissing.
 */
package app.module.notify.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.module.notifymodule.utilsother.NotifyLayout;

/**
 * Shows the fifth notification as it fades in; at the end the animation may play again.
 */
public class FadeAnimatorListener extends AnimatorListenerAdapter {
    private final NotifyLayout layout;

    public FadeAnimatorListener(NotifyLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        NotifyLayout.getFiveImg(layout).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The listener detaches itself at the end, so it fires once for each time it is attached.
        animation.removeListener(this);
        NotifyLayout.setDismissing(layout, false);
    }
}
