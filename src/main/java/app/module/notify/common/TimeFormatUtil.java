/*
 * Formats a time in milliseconds in the device's locale and time zone, comparing its calendar day
 * with today's.
 */
package app.module.notify.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A message's time: hours and minutes today, else the date too.
 */
public class TimeFormatUtil {

    public static String formatTime(long time) {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        String day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date(time));
        // A message from 09:05 today shows 09:05; one from any other day adds the month and day in
        // front.
        String pattern = today.equals(day) ? "HH:mm" : "MM-dd HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
