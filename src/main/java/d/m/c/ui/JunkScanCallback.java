/*
 * Bridges the temp junk listener to the activity. Found junk passes straight through, progress
 * goes to row 0, and completion reports an empty result; progress and completion are skipped once
 * the junk manager has stopped.
 */
package d.m.c.ui;

import com.module.clean.mvp.model.BaseJunk;
import com.module.clean.ui.CleanActivity;

import d.m.c.scan.ScanCallbacks;

import java.util.ArrayList;
import java.util.List;

public class JunkScanCallback implements ScanCallbacks.TempJunkListener {
    public final CleanActivity activity;

    public JunkScanCallback(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTempJunkFound(List<BaseJunk> junks, long size) {
        activity.onTempJunkFound(junks, size);
    }

    @Override
    public void onTempProgress(long size) {
        if (activity.junkManager.isStopped()) {
            return;
        }

        activity.scheduleJunkUpdate(0, size);
    }

    @Override
    public void onTempDone() {
        if (activity.junkManager.isStopped()) {
            return;
        }
        // Completion sends an empty list and zero size to onCallbackUnused, not to
        // onTempJunkFound.
        activity.onCallbackUnused(new ArrayList<BaseJunk>(), 0);
    }
}
