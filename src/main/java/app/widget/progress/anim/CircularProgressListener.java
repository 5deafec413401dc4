/*
 * Callbacks that a circular progress view sends out: finish with a cancel flag, progress, offset
 * and reset.
 */
package app.widget.progress.anim;

public interface CircularProgressListener {
    void onFinish(boolean cancelled);

    void onProgress(float endProgress);

    void onOffset(float progress);

    void reset();
}
