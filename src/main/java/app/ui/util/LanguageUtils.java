/*
 * Maps the language of the app's current resource configuration to a display name or a short code
 * for the few languages it handles, falling back to English and "en" for all others. Both methods
 * test the same conditions in the same order, so a new language must be added to both to keep name
 * and code in step.
 */
package app.ui.util;

public class LanguageUtils {
    public static String getLanguageName() {
        // Matching uses endsWith on the language code, so "de" gives "Deutsch" and an unlisted
        // code such as "it" gives "English".
        String language = ResourceUtils.getAppResources().getConfiguration().locale.getLanguage();
        if (language.endsWith("zh")){
            return "English";
        } else if (language.endsWith("de")) {
            return "Deutsch";
        } else if (language.endsWith("es")) {
            return "español";
        } else if (language.endsWith("fr")) {
            return "Française";
        } else if (language.endsWith("ja")) {
            return "日本語";
        } else if (language.endsWith("ko")) {
            return "한국의";
        } else if (language.endsWith("pt_PT")) {
            return "português(Brasil)";
        } else if (language.endsWith("pt")) {
            return "português";
        } else if (language.endsWith("ru")) {
            return "русский";
        }
        return "English";
    }

    public static String getLanguageCode() {
        String language = ResourceUtils.getAppResources().getConfiguration().locale.getLanguage();
        if (language.endsWith("zh")){
            return "en";
        } else if (language.endsWith("de")) {
            return "de";
        } else if (language.endsWith("es")) {
            return "es";
        } else if (language.endsWith("fr")) {
            return "fr";
        } else if (language.endsWith("ja")) {
            return "ja";
        } else if (language.endsWith("ko")) {
            return "ko";
        } else if (language.endsWith("pt_PT")) {
            return "pt";
        } else if (language.endsWith("pt")) {
            return "pt";
        } else if (language.endsWith("ru")) {
            return "ru";
        }
        return "en";
    }
}
