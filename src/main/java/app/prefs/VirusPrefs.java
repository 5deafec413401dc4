/*
 * Persists whether the virus fix was really done, defaulting to false, and the epoch-millisecond
 * time of the last virus scan, which reads 0 until setVirusLastScan has run once.
 */
package app.prefs;

import d.t.c.store.PreferenceStore;

public class VirusPrefs {

    public static void setFixVirusReal(boolean fixVirus) {
        PreferenceStore.getInstance().putBoolean("key_fix_virus_real", fixVirus);
    }

    public static boolean isFixVirusReal() {
        return PreferenceStore.getInstance().getBoolean("key_fix_virus_real", false);
    }

    public static void setVirusLastScan() {
        PreferenceStore.getInstance().putLong("key_virus_last_scan", System.currentTimeMillis());
    }

    public static long getVirusLastScan() {
        return PreferenceStore.getInstance().getLong("key_virus_last_scan", 0);
    }
}
