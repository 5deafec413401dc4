/*
 * Lazily created singleton over the default SharedPreferences, with typed put and get pairs for
 * strings, booleans, ints and longs keyed by name.
 */
package app.ui.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SpUtils {
    public SharedPreferences preferences;

    public static SpUtils instance;

    public com.google.gson.Gson gson;

    public Context context;
    public SpUtils(Context context) {
        this.context = context;
        gson = new com.google.gson.Gson();
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    /**
     * Only the context passed on the first call is used; later calls get the same instance
     * whatever context they pass.
     */
    public static SpUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (SpUtils.class) {
                if (instance == null) {
                    instance = new SpUtils(context);
                }
            }
        }
        return instance;
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a get
        // right after this sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        // The default is returned only for a missing key; a key stored under another type throws
        // ClassCastException.
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }
}
