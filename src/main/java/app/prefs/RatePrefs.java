/*
 * Tracks the rating prompt in the shared preference store with three separate entries: a set flag,
 * the day it was set as a DateUtils string, and a millisecond timestamp.
 */
package app.prefs;

import d.t.c.store.PreferenceStore;
import app.toolkit.common.util.DateUtils;

public class RatePrefs {
    public static boolean isRateSet(){
        return PreferenceStore.getInstance().getBoolean("key_rate_isseted", false);
    }

    /**
     * True only when the stored day string equals DateUtils.getToday(). setRateSetDay must have
     * run today.
     */
    public static boolean isRateSetToday(){
        String today = DateUtils.getToday();
        String previous = getRateSetDay();
        return today.equals(previous);
    }

    public static String getRateSetDay(){
        // When no day is stored, a fixed fallback day string is returned, so a first-time
        // comparison normally fails.
        return PreferenceStore.getInstance().getString("key_rate_set_day", "1997-01-01");
    }

    public static void setRateSet(){
        PreferenceStore.getInstance().putBoolean("key_rate_isseted", true);
    }

    public static void setRateSetDay(){
        PreferenceStore.getInstance().putString("key_rate_set_day", DateUtils.getToday());
    }

    public static void setRateLastSetTime(){
        PreferenceStore.getInstance().putLong("key_rate_last_set_time", System.currentTimeMillis());
    }
}
