/*
 * An animation listener that closes the browser once the clear animation ends. It finishes the
 * host activity directly when it is a BrowserSafeActivity, and otherwise posts a "FINISH_BROWSER"
 * event; the other callbacks do nothing.
 */
package browser.safe;

import android.animation.Animator;

import com.module.browsermodule.ui.main.BrowserSafeActivity;

import d.t.c.store.EventBusManager;

/**
 * 动画结束后关闭浏览器页面
 */
public class FinishAnimatorListener implements Animator.AnimatorListener {

    public final HistoryCleanFragment owner;

    public FinishAnimatorListener(HistoryCleanFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The type check runs on the owner's parent context, but the finished object comes from
        // getHostActivity. The event bus path covers hosts of any other type.
        if (HistoryCleanFragment.getParentContext(owner) instanceof BrowserSafeActivity){
            BrowserSafeActivity activity = (BrowserSafeActivity) HistoryCleanFragment.getHostActivity(owner);
            activity.finish();
        }else{
            EventBusManager.getInstance().post("FINISH_BROWSER");
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
