/*
 * Applies one value produced by StickyAnimationThread to that thread's layout. It runs wherever
 * the layout's post delivers it.
 */
package app.browser.search.listeners;

import com.module.browsermodule.ui.main.widget.StickyLayout;

public class StickyStepRunnable implements Runnable {
    public final StickyAnimationThread stickyThread;
    public final int step;

    public StickyStepRunnable(StickyAnimationThread thread, int step) {
        this.stickyThread = thread;
        this.step = step;
    }

    @Override
    public void run() {
        StickyLayout.setStep(stickyThread.stickyLayout, step);
    }
}
