/*
 * Saves and reads the time of the last battery save as epoch milliseconds in the shared store. A
 * value of 0 means it was never saved.
 */
package app.prefs;

import d.t.c.store.PreferenceStore;

public class BatteryTimePrefs {

    public static void setBatteryLastSaveTime() {
        PreferenceStore.getInstance().putLong("key_battery_last_save_time", System.currentTimeMillis());
    }

    public static long getBatteryLastSaveTime() {
        return PreferenceStore.getInstance().getLong("key_battery_last_save_time", 0);
    }
}
