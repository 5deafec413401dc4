/*
 * Produces the values on a background thread and hands each one to the layout's own thread through
 * StickyStepRunnable.
 */
package app.browser.search.listeners;

import com.module.browsermodule.ui.main.widget.StickyLayout;

/**
 * Posts one value per step to the sticky layout, 10 ms apart; the last step posts the end value.
 */
public class StickyAnimationThread extends Thread {
    public final StickyLayout stickyLayout;
    public final int steps;
    public final int endValue;
    public final int startValue;
    public final float stepSize;

    public StickyAnimationThread(StickyLayout host, String name, int steps, int endValue, int startValue, float stepSize) {
        super(name);
        this.stickyLayout = host;
        this.steps = steps;
        this.endValue = endValue;
        this.startValue = startValue;
        this.stepSize = stepSize;
    }

    @Override
    public void run() {
        for(int i = 0; i < steps; i++) {
            int value;
            // The last step uses endValue directly, so truncation in the stepped values cannot
            // leave the layout short of the target. When steps is 0 or less, nothing is posted.
            if(i == steps - 1) {
                value = endValue;
            } else {
                // Example: startValue 0, stepSize 2.5, steps 4 gives 0, then 2 (2.5 truncated),
                // then 5, then endValue.
                value = (int) (startValue + stepSize * i);
            }
            stickyLayout.post(new StickyStepRunnable(this, value));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
