/*
 * Three listener interfaces that the clean screen implements; each part of the scan reports a
 * final list with its byte total, plus progress and done calls.
 */
package d.m.c.scan;

import com.module.clean.mvp.model.BaseJunk;

import java.util.List;

/**
 * What the junk scan reports to the clean screen, one listener per part of the scan.
 */
public interface ScanCallbacks {

    /** The file scan: app caches, obsolete APKs and residual files. */
    interface ScanListener {
        void onCacheScanned(List<BaseJunk> junks, long size);

        void onJunkFound(List<BaseJunk> junks, long size);

        void onScanPath(String path);

        void onApkSize(long size);

        void onOtherSize(long size);

        void onScanDone();
    }

    interface TempJunkListener {
        void onTempJunkFound(List<BaseJunk> junks, long size);

        void onTempProgress(long size);

        void onTempDone();
    }

    /**
     * JunkPresenter sends the APK list through onRamJunkFound, and each residual item's size
     * through onRamProgress on the io thread.
     */
    interface RamJunkListener {
        void onRamJunkFound(List<BaseJunk> junks, long size);

        void onRamProgress(long size);

        void onRamDone();
    }
}
