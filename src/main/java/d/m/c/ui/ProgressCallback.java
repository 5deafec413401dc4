/*
 * Forwards indeterminate progress to the header's size and unit views; the cast truncates toward
 * zero, so 1536.9 becomes 1536.
 */
package d.m.c.ui;

import com.module.clean.ui.CleanActivity;

import app.widget.indeterminate.IndeterminateController;

public class ProgressCallback implements IndeterminateController.ProgressListener {
    public final CleanActivity activity;

    public ProgressCallback(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(float progress) {
        activity.setSizeViews(activity.headerViews.sizeText, activity.headerViews.unitText, (long) progress);
    }
}
