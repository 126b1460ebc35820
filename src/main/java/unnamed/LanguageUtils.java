/*
 * Reads, resolves and applies the app's language choice against a fixed list of supported language
 * tags paired with display names. On API 33 and above the choice comes from the system
 * LocaleManager and applyLocale does nothing, while older versions keep it under "language" in the
 * "settings" shared preferences and applyLocale pushes it into the default locale and the
 * resources configuration. getLanguageTag maps any stored tag to the supported entry with the same
 * base language.
 */
package unnamed;

import android.app.LocaleManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class LanguageUtils {
    public static final List SUPPORTED_LANGUAGES;

    static {
        Pair[] pairs = new Pair[]{
                new Pair("en", "English"),
                new Pair("fi", "Suomi"),
                new Pair("de", "Deutsch"),
                new Pair("es", "Español"),
                new Pair("fr", "Français"),
                new Pair("zh-Hans", "简体中文"),
                new Pair("ru", "Русский")
        };
        // Pair first is the language tag used for matching and returning, second the name shown to
        // the user.
        SUPPORTED_LANGUAGES = Button.listOf(pairs);
    }

    public static void applyLocale(Context context) {
        if (Build.VERSION.SDK_INT >= 33) return;
        Locale preferred = getSavedLocale(context);
        Locale effective = preferred;
        // With no saved choice, the first system locale is used so the app follows the device
        // language.
        if (effective == null) {
            Configuration configuration = new Configuration(Resources.getSystem().getConfiguration());
            LocaleList localeList = configuration.getLocales();
            effective = localeList.get(0);
        }
        Locale.setDefault(effective);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        LocaleList list = configuration.getLocales();
        Locale current = list.get(0);
        // Resources are updated only when their first locale differs, avoiding a needless
        // configuration change.
        if (EqualsUtil.areEqual(current, effective)) return;
        LocaleList localeList = new LocaleList(effective);
        configuration.setLocales(localeList);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Returns an empty string when nothing is set; otherwise the supported tag whose base language
     * matches, e.g. a saved "en-US" gives language "en" and returns "en", and "zh-Hant" matches
     * "zh-Hans" since both have language "zh". A tag with no supported match is returned as
     * stored.
     */
    public static String getLanguageTag(Context context) {
        context.getClass();
        String full = "";
        String current;
        if (Build.VERSION.SDK_INT >= 33) {
            LocaleManager systemService = context.getSystemService(LocaleManager.class);
            LocaleList locales = systemService.getApplicationLocales();
            String tags = locales.toLanguageTags();
            tags.getClass();
            char separator = ',';
            // Only the first of the comma-separated application locale tags is considered.
            current = StringUtils.substringBefore(tags, separator);
        } else {
            SharedPreferences prefs = context.getSharedPreferences("settings", 0);
            String backing = prefs.getString("language", full);
            if (backing == null) {
                backing = full;
            }
            current = backing;
        }
        boolean empty = current.length() == 0;
        if (empty) return full;
        Locale locale = Locale.forLanguageTag(current);
        String languageCode = locale.getLanguage();
        Pair match = null;
        Iterator iterator = SUPPORTED_LANGUAGES.iterator();
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            String tag = (String) pair.first;
            Locale entryLocale = Locale.forLanguageTag(tag);
            String code = entryLocale.getLanguage();
            if (EqualsUtil.areEqual(code, languageCode)) {
                match = pair;
                break;
            }
        }
        if (match != null) {
            String label = (String) match.first;
            if (label != null) {
                return label;
            }
        }
        return current;
    }

    /**
     * Returns null on API 33 and above, or when no language was saved, so callers fall back to the
     * system locale.
     */
    public static Locale getSavedLocale(Context context) {
        if (Build.VERSION.SDK_INT < 33) {
            SharedPreferences prefs = context.getSharedPreferences("settings", 0);
            String empty = prefs.getString("language", "");
            if (empty == null) empty = "";
            if (empty.length() != 0) {
                return Locale.forLanguageTag(empty);
            }
        }
        return null;
    }
}
