/*
 * Writes the current epoch-millisecond time under the memory check key.
 */
package app.prefs;

import d.t.c.store.PreferenceStore;

public class MemoryPrefs {

    public static void setMemoryLastCheckTime() {
        PreferenceStore.getInstance().putLong("key_memory_last_check_time", System.currentTimeMillis());
    }
}
