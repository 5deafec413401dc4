/*
 * Declares the junk manager's contract: a scan gate and a stop flag, size totals over items and
 * categories, the handoff of memory apps, cleaning, and recording of freed sizes. stop() and
 * stop(boolean) are separate entries that implementers must both provide.
 */
package core.module.clean.scan;

import com.module.clean.mvp.model.BaseJunk;
import com.module.clean.mvp.model.BoostItem;
import com.module.clean.mvp.model.JunkType;

import java.util.List;

import d.m.c.scan.ScanCallbacks;
import d.m.c.scan.model.ScanResult;

/**
 * What the clean screen asks of its junk manager: the memory scan, the sizes, the freeing of
 * memory and the records of a clean.
 */
public interface JunkManager {
    boolean isStopped();

    boolean canScan();

    void startScan(boolean withMemory, ScanCallbacks.TempJunkListener tempListener);

    long getJunkSize(List<BaseJunk> junks);

    long getSelectedSize(List<JunkType> junkTypes);

    void setBoostItems(List<BoostItem> boostItems);

    void startClean();

    void markAllCleaned();

    void stop(boolean force);

    void stop();

    void update(ScanResult result);

    void addCleanedSize(long size);

    void saveLastCleanSize(long size);
}
