/*
 * Bridges the RAM junk listener to the activity. Found junk is passed straight through, while
 * progress and completion are ignored once the junk manager reports that it is stopped.
 */
package d.m.c.ui;

import com.module.clean.mvp.model.BaseJunk;
import com.module.clean.ui.CleanActivity;

import d.m.c.scan.ScanCallbacks;

import java.util.ArrayList;
import java.util.List;

public class CacheScanCallback implements ScanCallbacks.RamJunkListener {
    public final CleanActivity activity;

    public CacheScanCallback(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRamJunkFound(List<BaseJunk> junks, long size) {
        // Unlike progress and completion, found results are forwarded even after the manager has
        // stopped.
        activity.onRamJunkFound(junks, size);
    }

    @Override
    public void onRamDone() {
        if (activity.junkManager.isStopped()) {
            return;
        }

        // Completion reports an empty list and zero size to onLogJunkScanned instead of forwarding
        // any RAM results.
        activity.onLogJunkScanned(new ArrayList<BaseJunk>(), 0);

    }

    @Override
    public void onRamProgress(long size) {
        if (activity.junkManager.isStopped()) {
            return;
        }
        // The scan reports residual file sizes here; index 3 is the row that onJunkFound fills with
        // those files.
        activity.scheduleJunkUpdate(3, size);
    }
}
