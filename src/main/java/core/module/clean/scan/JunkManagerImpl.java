/*
 * Implements the manager for one activity. startScan starts the memory scan only when asked and
 * only from a CleanActivity, keeping the Disposable so that stop(true) can cancel it. update or
 * setBoostItems supplies the apps that startClean later stops. Sizes are plain sums over items,
 * and freed totals go to PreferenceStore.
 */
package core.module.clean.scan;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.module.clean.mvp.model.BaseJunk;
import com.module.clean.mvp.model.BoostItem;
import com.module.clean.mvp.model.JunkType;
import com.module.clean.ui.CleanActivity;

import java.util.ArrayList;
import java.util.List;

import core.module.clean.util.BoostFilter;
import d.m.c.cache.CleanCache;
import d.m.c.scan.DelayedTask;
import d.m.c.scan.ScanCallbacks;
import d.m.c.scan.model.ScanResult;
import d.m.c.ui.CleanResultHandler;
import d.m.c.util.BoostSource;
import d.t.c.store.PreferenceStore;
import io.reactivex.disposables.Disposable;

/**
 * The clean screen's junk manager. Its scan is the memory part (BoostSource, reported through
 * CleanResultHandler); the file part runs in CleanService. Cleaning stops the listed background
 * apps and drops the kept scan result.
 */
public class JunkManagerImpl implements JunkManager {
    public final Activity activity;
    public boolean stopped;
    public List<BoostItem> boostItems = new ArrayList<>();
    public Disposable boostScan;

    public JunkManagerImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isStopped() {
        return stopped;
    }

    /** No scan while a clean job still deletes. */
    @Override
    public boolean canScan() {
        // Reads the static DelayedTask.running flag, so this gate is shared by every manager
        // instance.
        return !DelayedTask.running;
    }

    @Override
    public void startScan(boolean withMemory, ScanCallbacks.TempJunkListener tempListener) {
        // Without memory, or outside a CleanActivity, nothing starts and boostScan keeps its old
        // value.
        if (withMemory && activity instanceof CleanActivity) {
            boostScan = new BoostSource(activity).load(new CleanResultHandler((CleanActivity) activity));
        }
    }

    @Override
    public long getJunkSize(List<BaseJunk> junks) {
        long size = 0;
        // Counts every item, checked or not.
        for (BaseJunk junk : junks) size += junk.getSize();
        return size;
    }

    /** The size of every checked item. */
    @Override
    public long getSelectedSize(List<JunkType> junkTypes) {
        long size = 0;
        for (JunkType type : junkTypes) {
            for (BaseJunk junk : type.getJunks()) {
                // Only each item's own checked flag counts, not JunkType.checked. For example,
                // checked items of 100 and 50 plus an unchecked one of 30 give 150.
                if (junk.isChecked()) size += junk.getSize();
            }
        }
        return size;
    }

    @Override
    public void setBoostItems(List<BoostItem> boostItems) {
        this.boostItems = boostItems;
    }

    @Override
    public void startClean() {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        for (BoostItem item : BoostFilter.filter(boostItems)) {
            // Packages of type 3 are left running.
            if (item.getType() != 3) am.killBackgroundProcesses(item.getPackageName());
        }
        // Clears the junk types held by the shared d.m.c.util.JunkManager instance.
        d.m.c.util.JunkManager.getInstance().setJunkTypes(null);
    }

    @Override
    public void markAllCleaned() {
        CleanCache.cachedBoostItems.clear();
        CleanCache.cachedSize = 0;
    }

    @Override
    public void stop(boolean force) {
        stopped = true;
        // stopped is set either way. Only a forced stop disposes the memory scan, and stop() is
        // the unforced one.
        if (force && boostScan != null) boostScan.dispose();
    }

    @Override
    public void stop() {
        stop(false);
    }

    @Override
    public void update(ScanResult result) {
        // Replaces the list with the result's own, dropping anything set through setBoostItems.
        boostItems = result.boostItems;
    }

    @Override
    public void addCleanedSize(long size) {
        PreferenceStore store = PreferenceStore.getInstance();
        // Adds to the stored running total, so 500 stored plus 200 gives 700. A missing key counts
        // as 0.
        store.putLong("key_clean_total_size", store.getLong("key_clean_total_size", 0) + size);
    }

    @Override
    public void saveLastCleanSize(long size) {
        // Overwrites the stored value rather than adding to it, unlike addCleanedSize.
        PreferenceStore.getInstance().putLong("key_clean_last_size", size);
    }
}
