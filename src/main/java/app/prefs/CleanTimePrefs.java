/*
 * Keeps the epoch-millisecond time of the last clean in the shared store, and reads back 0 if it
 * was never set.
 */
package app.prefs;

import d.t.c.store.PreferenceStore;

public class CleanTimePrefs {
    public static void setCleanLastSaveTime() {
        PreferenceStore.getInstance().putLong("key_CLEAN_last_save_time", System.currentTimeMillis());
    }

    public static long getCleanLastSaveTime() {
        return PreferenceStore.getInstance().getLong("key_CLEAN_last_save_time", 0);
    }
}
