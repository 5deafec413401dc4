/*
 * Persists one running total under the key CLEAN_SIZE_COUNT in the app's default
 * SharedPreferences. A lazily built shared instance, created with double-checked locking on the
 * first getInstance call, backs the static get and set helpers. The context passed on that first
 * call is the only one ever used; later contexts are ignored.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class CleanSizeStore {
	public static CleanSizeStore instance;
	public static com.google.gson.Gson cache;
	public Context context;
	public SharedPreferences prefs;

	public CleanSizeStore(Context context) {
		// Keeping the application context means the shared instance does not hold an activity
		// alive.
		this.context = context.getApplicationContext();
		cache = new com.google.gson.Gson();
		prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
	}

	public static CleanSizeStore getInstance(Context context) {
		if (instance == null) {
			synchronized (CleanSizeStore.class) {
				if (instance == null) {
					instance = new CleanSizeStore(context);
				}
			}
		}
		return instance;
	}

	public long getLong(String key, long defValue) {
		return prefs.getLong(key, defValue);
	}

	public void putLong(String key, long value) {
		prefs.edit().putLong(key, value).apply();
	}

	public static long getCleanSizeCount(Context context) {
		// Gives 0 until a value has been stored.
		return CleanSizeStore.getInstance(context).getLong("CLEAN_SIZE_COUNT", 0);
	}

	public static void setCleanSizeCount(Context context, long cleanSize) {
		CleanSizeStore.getInstance(context).putLong("CLEAN_SIZE_COUNT", cleanSize);
	}
}
