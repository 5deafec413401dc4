/*
 * Bridges scan listener events to the activity. Found cache and junk lists pass straight through,
 * while path, size and completion events are dropped once the junk manager has stopped. APK sizes
 * go to row 4 and all other sizes to row 5.
 */
package d.m.c.ui;

import com.module.clean.mvp.model.BaseJunk;
import com.module.clean.ui.CleanActivity;

import d.m.c.scan.ScanCallbacks;

import java.util.ArrayList;
import java.util.List;

public class ScanStatusCallback implements ScanCallbacks.ScanListener {
    public final CleanActivity activity;

    public ScanStatusCallback(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCacheScanned(List<BaseJunk> baseJunks, long size) {
        activity.onCacheScanned(baseJunks, size);
    }

    @Override
    public void onJunkFound(List<BaseJunk> baseJunks, long size) {
        activity.onJunkFound(baseJunks, size);
    }

    @Override
    public void onScanPath(String path) {
        if (activity.junkManager.isStopped()) {
            return;
        }

        activity.onScanPath(path);
    }

    @Override
    public void onApkSize(long size) {
        if (activity.junkManager.isStopped()) {
            return;
        }
        // JunkFoundConsumer calls this once per APK item, so row 4's selected size grows one file
        // at a time.
        activity.scheduleJunkUpdate(4, size);
    }

    @Override
    public void onOtherSize(long size) {
        if (activity.junkManager.isStopped()) {
            return;
        }
        // Non-APK items found by JunkFoundConsumer add to row 5 in the same per-item way.
        activity.scheduleJunkUpdate(5, size);
    }

    @Override
    public void onScanDone() {
        if (activity.junkManager.isStopped()) {
            return;
        }
        // Completion ends the APK slot (onAppJunkScanned fills slot 4) with an empty result unless
        // the APK scan filled it first.
        activity.onAppJunkScanned(new ArrayList<BaseJunk>(), 0);
    }
}
