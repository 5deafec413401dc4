/*
 * Locale.US keeps the digits ASCII on any device; a new formatter per call avoids sharing
 * SimpleDateFormat across threads.
 */
package app.toolkit.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Today as "yyyy-MM-dd" in the default time zone (the form of RatePrefs' fallback day).
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
