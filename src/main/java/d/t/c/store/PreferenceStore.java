/*
 * Singleton store over a private SharedPreferences file named "sp_config", with typed put and get
 * methods and JSON round-tripping of objects through Gson. init must run before any other method,
 * since it creates both the preferences and the Gson instance; earlier calls throw
 * NullPointerException. Writes use apply(), so they are visible in memory at once and saved to
 * disk in the background.
 */
package d.t.c.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

public class PreferenceStore {
    public static PreferenceStore instance;
    public SharedPreferences preferences;
    public Gson gson;

    public static PreferenceStore getInstance() {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore();
                }
            }
        }
        return instance;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    /**
     * 初始化 SharedPreferences
     */
    public void init(Context context) {
        // The application context is used so that the store does not hold onto an activity.
        preferences = context.getApplicationContext().getSharedPreferences("sp_config", Context.MODE_PRIVATE);
        gson = new Gson();
    }

    /**
     * 获取对象
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String jsonString = preferences.getString(key, "");
        // A missing key and an empty stored string both give null rather than an object.
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        } else {
            // JSON字符串转对象
            return gson.fromJson(jsonString, clazz);
        }
    }

    /**
     * 存储对象
     */
    public void putObject(String key, Object value) {
        // 将对象转换为JSON字符串
        String jsonString = gson.toJson(value);
        // A null value is stored as the text "null", which getObject later reads back as null.
        preferences.edit().putString(key, jsonString).apply();
    }

    /**
     * 获取字符串
     */
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * 获取布尔值
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        // Getters return the default only for a missing key; a value saved under another type
        // throws ClassCastException.
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * 获取长整型值
     */
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * 获取整型值
     */
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * 获取浮点型值
     */
    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

}
