/*
 * Turns a byte count into short text and decides from a file's length on disk whether it counts as
 * big; both methods are static and keep no state.
 */
package app.module.bigfile.util;

import java.io.File;
import java.util.Locale;

/**
 * Sizes as text, a number and a unit apart ("0 B", "512 B", "1.5 KB", "12.3 MB"), and the rule of
 * what counts as a big file.
 */
public class FileSizeFormatter {
    /** A big file holds at least 10 MB. */
    public static final long BIG_FILE_BYTES = 10L * 1024 * 1024;
    public static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static String format(long size) {
        if (size < 1024) return size + " B";
        double value = size;
        int unit = 0;
        // Each pass divides by 1024 until the value drops below 1024 or reaches TB, so 1,572,864
        // bytes gives 1.5 MB; the English locale keeps the dot as decimal mark.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ENGLISH, "%.1f %s", value, UNITS[unit]);
    }

    /**
     * A missing path has length 0, so it is never big.
     */
    public static boolean isValidFile(String path) {
        return new File(path).length() >= BIG_FILE_BYTES;
    }
}
