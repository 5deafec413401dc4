/*
 * Supplies the server base URL and the country and language codes sent with every request. Each
 * value is read at call time from the application context that SearchUtils provides. When no
 * context is available, it falls back to the stored fields or to the JVM default Locale.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;

import app.action.SearchUtils;
import com.nordabex.sdk.R;
import util.log.Logger;

import java.util.Locale;

public class AppConfig {
    public static String getBaseUrl() {
        // Each call that has a context overwrites baseUrlFormal from the string resource. Without
        // a context, the last stored value is returned, which starts as the field default.
        Context context = SearchUtils.getApplicationContext();
        if (context != null) {
            // The plain endpoint is a setting (the stand-in search server here).
            baseUrlFormal = context.getString(R.string.search_base_url);
        }
        // useTestServer is a public mutable switch; when it is set, baseUrl is returned and the
        // resource value goes unused.
        if (useTestServer) {
            return baseUrl;
        }
        return baseUrlFormal;
    }

    private static String baseUrl = "https://api.search.example:4433";
    private static String baseUrlFormal = "http://api.search.example:8080";
    public static boolean useTestServer = false;
    
    public static String getCountry() {
        String country2 = null;
        try {
            Context applicationContext = SearchUtils.getApplicationContext();
            if (applicationContext == null) {
                return Locale.getDefault().getCountry();
            }
            // Prefers the locale from the app's resource configuration. A locale with no region
            // gives an empty country and falls through to the JVM default, as does any thrown
            // error.
            country2 = applicationContext.getResources().getConfiguration().locale.getCountry();
            if (!TextUtils.isEmpty(country2)) {
                return country2;
            }
        } catch (Throwable e) {
            Logger.error("Locale", e);
        }
        return Locale.getDefault().getCountry();
    }

    public static String getLanguage() {
        String language2 = null;
        try {
            Context applicationContext = SearchUtils.getApplicationContext();
            if (applicationContext == null) {
                return Locale.getDefault().getLanguage();
            }
            // Follows the same fallback order as getCountry, with the language code in place of
            // the country.
            language2 = applicationContext.getResources().getConfiguration().locale.getLanguage();
            if (!TextUtils.isEmpty(language2)) {
                return language2;
            }
        } catch (Throwable e) {
            Logger.error("Locale", e);
        }
        return Locale.getDefault().getLanguage();
    }
}
