/*
 * Delayed-task callback that reacts only to completion, by stopping the junk manager. Cancellation
 * and progress are ignored, so a cancelled task never stops the manager through this callback.
 */
package d.m.c.ui;

import com.module.clean.ui.CleanActivity;

import d.m.c.scan.DelayedTask;

public class DeleteCallback implements DelayedTask.Callback {
    public final CleanActivity activity;

    public DeleteCallback(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // Do nothing
    }

    @Override
    public void onFinish() {
        activity.junkManager.stop();
    }

    @Override
    public void onProgress(long size) {
        // Do nothing
    }
}
