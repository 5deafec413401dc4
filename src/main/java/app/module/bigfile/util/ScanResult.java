/*
 * Finds big files in one background pass through BigFileActivityOld.scanFiles and sorts them by
 * extension into four type lists with byte totals. Everything lives in static fields that screens
 * read later. startScan marks the scan as running and hands scan to the IO scheduler. forget keeps
 * the lists and totals in step when a file is deleted.
 */
package app.module.bigfile.util;

import android.content.Context;

import com.module.spaceclean.ui.main.BigFileActivityOld;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * The big-file scan of this process: every big file the media store lists, sorted by type, with
 * the bytes of each type. scanState is -1 before the scan, 0 while it runs and 1 when done.
 */
public class ScanResult {
    /**
     * Volatile so a reader on the main thread sees the value written by the IO thread; an error in
     * the scan sets it back to -1.
     */
    public static volatile int scanState = -1;
    public static ArrayList<File> files = new ArrayList<>();
    public static ArrayList<File> picVideoFiles = new ArrayList<>();
    public static ArrayList<File> musicFiles = new ArrayList<>();
    public static ArrayList<File> docFiles = new ArrayList<>();
    public static ArrayList<File> uselessFiles = new ArrayList<>();
    public static long picVideoBytes;
    public static long musicBytes;
    public static long docBytes;
    public static long uselessBytes;

    public static void startScan(Context context) {
        scanState = 0;
        // The application context is passed on instead of the caller's, so the background work
        // holds no screen.
        Context app = context.getApplicationContext();
        Completable.fromRunnable(() -> scan(app)).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, e -> scanState = -1);
    }

    public static void scan(Context context) {
        ArrayList<File> found = new ArrayList<>();
        BigFileActivityOld.scanFiles(true, found, context, null);
        // The type lists are emptied in place before refilling, so anyone holding them sees them
        // change; files is only replaced once the pass is over, just before the state becomes 1.
        for (ArrayList<File> list : new ArrayList[]{picVideoFiles, musicFiles, docFiles, uselessFiles}) list.clear();
        picVideoBytes = musicBytes = docBytes = uselessBytes = 0;
        for (File file : found) {
            String name = file.getName().toLowerCase(Locale.ENGLISH);
            // Names are lower-cased first, so PHOTO.JPG counts as a picture; a name matching no
            // group falls into the useless list.
            if (name.endsWith(".mp4") || name.endsWith(".jpg") || name.endsWith(".png")) {
                picVideoFiles.add(file);
                picVideoBytes += file.length();
            } else if (name.endsWith("mp3")) {
                musicFiles.add(file);
                musicBytes += file.length();
            } else if (name.endsWith(".doc") || name.endsWith(".pdf") || name.endsWith(".txt")) {
                docFiles.add(file);
                docBytes += file.length();
            } else {
                uselessFiles.add(file);
                uselessBytes += file.length();
            }
        }
        files = found;
        scanState = 1;
    }

    /** Leaves a deleted file of the given length out of the lists and its type's bytes. */
    public static void forget(File file, long length) {
        files.remove(file);
        if (picVideoFiles.remove(file)) picVideoBytes -= length;
        if (musicFiles.remove(file)) musicBytes -= length;
        if (docFiles.remove(file)) docBytes -= length;
        if (uselessFiles.remove(file)) uselessBytes -= length;
    }
}
