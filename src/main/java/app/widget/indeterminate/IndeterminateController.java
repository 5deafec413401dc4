/*
 * Drives a float progress value with ValueAnimator and passes each frame to a ProgressListener.
 * start creates a 10-second animator fixed at 0. animateTo and animateToQuickly replace it with an
 * animator that runs from the current value to a target, over 10 s or 100 ms. The listener classes
 * write value and running back through the static accessors. start must run before either animate
 * call, because both read the existing animator.
 */
package app.widget.indeterminate;

import android.animation.ValueAnimator;

public class IndeterminateController {

    /**
     * Replaced by every animate call. Only the newest instance carries the controller's listeners.
     */
    public ValueAnimator animator;
    public boolean running;
    public float value;
    public ProgressListener listener;

    public static float getValue(IndeterminateController controller) {
        return controller.value;
    }

    public static float setValue(IndeterminateController controller, float v) {
        controller.value = v;
        return v;
    }

    public static boolean setRunning(IndeterminateController controller, boolean running) {
        controller.running = running;
        return running;
    }

    public static ProgressListener getListener(IndeterminateController controller) {
      return controller.listener;
    }

   
    public interface ProgressListener {
        void onProgress(float progress);
    }

    public IndeterminateController(ProgressListener listener) {
        this.listener = listener;
    }

   
    /**
     * Cutting the old animator's values down to the current value before end() makes it finish
     * where it already is. Example: at 40 while heading to 100, end() reports 40, not 100, so
     * nothing jumps. Then a 100 ms run from 40 starts.
     */
    public void animateToQuickly(long value) {
        animator.setFloatValues(this.value);
        animator.end();
        // The long target is widened to float, for example 75 becomes 75.0f.
        animator = ValueAnimator.ofFloat(this.value, value);
        animator.setDuration(100L);
        animator.addUpdateListener(new QuickUpdateListener(this));
        animator.addListener(new QuickEndListener(this));
        animator.start();
    }

    /**
     * The same collapse-then-replace step as animateToQuickly, but over 10 s. No end listener is
     * added, so running stays true when it finishes.
     */
    public void animateTo(long value) {       
        animator.setFloatValues(this.value);
        animator.end();
        animator = ValueAnimator.ofFloat(this.value, value);
        animator.setDuration(10000L);
        animator.addUpdateListener(new RestartUpdateListener(this));
        animator.start();
    }

    public void start() {
        // Stops a second start from replacing an animator that is already running.
        if (running) {
            return;
        }
        running = true;
        // Equal start and end values hold the value at 0, so the listener gets 0 on every frame
        // for 10 s.
        animator = ValueAnimator.ofFloat(0.0F, 0.0F);
        animator.setDuration(10000L);
        animator.addUpdateListener(new ProgressUpdateListener(this));
        animator.start();
    }

    public void stop() {
        // Ignores stop when not running. end() jumps the current animator to its final value,
        // which its update listener then reports.
        if (!running) {
            return;
        }
        running = false;
        animator.end();
    }
}
