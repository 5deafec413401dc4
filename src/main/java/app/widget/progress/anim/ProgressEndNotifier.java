/*
 * When an animation ends, sends the progress captured at construction to every listener the view
 * currently has registered.
 */
package app.widget.progress.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.module.clean.widget.cpv.CircularProgressView;

import java.util.List;

public class ProgressEndNotifier extends AnimatorListenerAdapter {

    public final CircularProgressView cpv;
    /**
     * Fixed when constructed. Every listener gets this value, whatever value the animation
     * reached.
     */
    public final float progress;

    public ProgressEndNotifier(CircularProgressView cpv, float progress) {
        this.cpv = cpv;
        this.progress = progress;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        List<CircularProgressListener> listeners = CircularProgressView.getListeners(cpv);
        for (CircularProgressListener listener : listeners) {
            listener.onProgress(progress);
        }
    }
}
