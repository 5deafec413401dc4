package lib.app.hotword.util;

import android.content.Context;

/**
 * The country of the app's current locale, as the hot-word URLs take it.
 */
public class LocaleUtil {
    /**
     * Country code of the configuration's primary locale, such as US; empty when the locale names
     * no country.
     */
    public static String getLocale(Context context) {
        return context.getResources().getConfiguration().locale.getCountry();
    }
}
