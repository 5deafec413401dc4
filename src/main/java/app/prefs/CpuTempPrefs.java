/*
 * Stores three values in the shared preference store: a CPU temperature file path, the time of the
 * last CPU clean in epoch milliseconds, and a temperature value. The path defaults to empty and
 * the time to 0.
 */
package app.prefs;

import d.t.c.store.PreferenceStore;

public class CpuTempPrefs {
    public static void setCpuTempFile(String cpuTempFile) {
        PreferenceStore.getInstance().putString("key_cpu_temp_file", cpuTempFile);
    }

    public static String getCpuTempFile() {
        return PreferenceStore.getInstance().getString("key_cpu_temp_file", "");
    }

    public static void setCpuLastCleanTime() {
        PreferenceStore.getInstance().putLong("key_cpu_last_clean_time", System.currentTimeMillis());
    }

    public static long getCpuLastCleanTime() {
        return PreferenceStore.getInstance().getLong("key_cpu_last_clean_time", 0);
    }

    public static void setCpuTempNum(float cpuTempNum) {
        // Converts the input with C*1.8+32 before storing, so 40 is saved as 104, and callers must
        // pass the unconverted reading.
        PreferenceStore.getInstance().putFloat("key_cpu_temp_num", cpuTempNum * 1.8f + 32);
    }

    public static float getCpuTempNum() {
        // Returns 95 when no temperature has been stored.
        return PreferenceStore.getInstance().getFloat("key_cpu_temp_num", 95);
    }
}
