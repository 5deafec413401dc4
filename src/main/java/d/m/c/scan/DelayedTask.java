/*
 * Deletes the paths of the checked items in the given groups, on whatever thread runs it. It adds
 * an item's size to deletedSize only when that deletion reports success. The static running flag
 * is raised for the whole run and dropped in finally, so an exception thrown part-way still clears
 * it.
 */
package d.m.c.scan;

import com.module.clean.mvp.model.BaseJunk;

import java.io.File;
import java.util.List;

import d.m.c.scan.model.JunkGroup;

/**
 * The clean job: deletes every checked item of the groups it is given (files, and folders with
 * their contents) and counts the bytes it freed. It runs off the main thread.
 */
public class DelayedTask implements Runnable {

    public interface Callback {
        void onCancel();

        void onFinish();

        void onProgress(long size);
    }

    /** True while a clean job runs; the clean screen does not scan meanwhile. */
    public static volatile boolean running;

    public final List<JunkGroup> groups;
    /**
     * Bytes freed by this run, counted from the sizes recorded at scan time rather than measured
     * on disk.
     */
    public long deletedSize;

    public DelayedTask(List<JunkGroup> groups) {
        this.groups = groups;
    }

    @Override
    public void run() {
        running = true;
        try {
            for (JunkGroup group : groups) {
                if (group.getJunks() == null) continue;
                for (BaseJunk junk : group.getJunks()) {
                    // Groups without a list are skipped, and items without a path are never
                    // deleted.
                    if (junk.isChecked() && junk.getPath() != null && delete(new File(junk.getPath()))) {
                        deletedSize += junk.getSize();
                    }
                }
            }
        } finally {
            running = false;
        }
    }

    public static boolean delete(File file) {
        // Children go first, since File.delete removes a folder only when it is empty; for a plain
        // file listFiles gives null. The result is that of the folder's own delete, so a folder
        // with a child that could not be removed reports failure and is not counted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
