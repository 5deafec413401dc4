/*
 * Builds the app's list of languages and resolves which Locale the app should use, then writes
 * that Locale into the resources configuration. The constructor fills the list and marks the entry
 * whose code matches the stored "language_code" preference. getSelectedLocale reads the same
 * preference and falls back to the system locale when it is "auto". applyLocale passes
 * getSelectedLocale's result to setConfigurationLocale and then pushes the changed configuration
 * into the Context's Resources.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import d.t.c.store.PreferenceStore;

import java.util.ArrayList;
import java.util.Locale;

public class LocaleManager {

    public ArrayList<LanguageItem> languages = new ArrayList<>();

    public LocaleManager() {
        loadLanguages();
    }

    /**
     * Takes the first system locale: from the locale list above API 23, and from the single legacy
     * field otherwise. It reduces that locale to its language alone, except for Chinese. For
     * Chinese, region CN in any letter case gives simplified Chinese and every other region gives
     * traditional. Example: zh-HK gives Locale.TAIWAN, and fr-CA gives new Locale("fr").
     */
    public Locale getSystemLocale()
    {
        Locale locale = null;
        if (Build.VERSION.SDK_INT > 23) {
            locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            locale = Resources.getSystem().getConfiguration().locale;
        }

        String language = locale.getLanguage();
        String region = locale.getCountry();



        if ("zh".equalsIgnoreCase(language))
        {
            if ("cn".equalsIgnoreCase(region))
            {
                return Locale.CHINA;
            }
            else
            {
                return Locale.TAIWAN;
            }
        }
        else {
            return new Locale(language);
        }
    }

    public ArrayList<LanguageItem> getLanguages() {
        return languages;
    }

    /**
     * Returns the Locale selected in the preferences, or the system one for "auto"
     * @return desired Locale
     */
    public final Locale getSelectedLocale() {
        Locale systemLocale = getSystemLocale();
        String locale =  PreferenceStore.getInstance().getString("language_code","auto");

        // Stored codes map as follows: "auto" gives the system locale, "zh_CN" simplified Chinese,
        // "zh_HK" or "zh_TW" traditional Chinese, and any other value a language-only Locale, e.g.
        // "de" gives new Locale("de").
        if ("auto".equals(locale)) {
            return systemLocale;
        } else if ("zh_CN".equals(locale)) {
            return Locale.CHINA;
        } else if ("zh_HK".equals(locale) || "zh_TW".equals(locale)) {
            return Locale.TAIWAN;
        } else {
            return new Locale(locale);
        }
    }

    public void loadLanguages() {
        languages.add(new LanguageItem("en", "English"));
        languages.add(new LanguageItem("de", "Deutsch"));
        languages.add(new LanguageItem("es", "español"));
        languages.add(new LanguageItem("fr", "Française"));
        languages.add(new LanguageItem("ja", "日本語"));
        languages.add(new LanguageItem("ko", "한국의"));
        languages.add(new LanguageItem("pt", "português(Brasil)"));
        languages.add(new LanguageItem("pt", "português"));
        languages.add(new LanguageItem("ru", "русский"));

        // An item is selected only when its code equals the stored preference, so with the default
        // "auto" no item matches and none is selected.
        String locale = PreferenceStore.getInstance().getString("language_code","auto");
        for (int x = 0; x < languages.size(); x++) {
            LanguageItem r = languages.get(x);
            if(r.getCode().equals(locale))
                r.setSelected(true);
            else
                r.setSelected(false);
        }
    }

    public void applyLocale(Context context) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();

        setConfigurationLocale (conf, getSelectedLocale());
        // updateConfiguration applies the changed locale to this Resources object, so later
        // lookups through it use the new language.
        res.updateConfiguration(conf, dm);
    }

    /**
     * Sets the locale through setLocale above API 23 and through the public locale field on older
     * versions, the same version split getSystemLocale uses.
     */
    public final void setConfigurationLocale (Configuration conf, Locale loc){
        if (Build.VERSION.SDK_INT > 23) {
            conf.setLocale(loc);
        } else {
            conf.locale = loc;
        }
    }
}
