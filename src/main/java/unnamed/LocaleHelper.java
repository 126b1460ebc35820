/*
 * currentLanguage reads the language in use, getLocale turns the stored tag into a Locale on older
 * releases, and applyLocale pushes that Locale into a context's resources. From API 33 getLocale
 * gives null, so there applyLocale does nothing and the system applies the per-app locale itself.
 */
package unnamed;

import android.app.LocaleManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * The app's own language. From API 33 the system keeps it as the per-app locale; before that it
 * is the "language" entry of the "settings" preferences, an empty tag meaning the phone's.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    /** The language tag in use, empty for the phone's language. */
    public static String currentLanguage(Context context) {
        if (Build.VERSION.SDK_INT >= 33) {
            // An empty list of application locales gives the empty tag, the same as an empty
            // stored entry.
            return context.getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags();
        }
        return context.getSharedPreferences("settings", 0).getString("language", "");
    }

    /** The stored locale that resources must resolve in, or null when the system's applies. */
    public static Locale getLocale(Context context) {
        if (Build.VERSION.SDK_INT >= 33) {
            return null;
        }
        String language = context.getSharedPreferences("settings", 0).getString("language", "");
        return language == null || language.length() == 0 ? null : Locale.forLanguageTag(language);
    }

    /** Puts the stored locale into the context's resources and makes it the default. */
    @SuppressWarnings("deprecation")
    public static void applyLocale(Context context) {
        Locale locale = getLocale(context);
        if (locale == null) {
            return;
        }
        // Locale.setDefault changes formatting and parsing for the whole process, not only for
        // this context.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // The configuration is copied, changed and then applied all at once through
        // updateConfiguration, so the resources' own Configuration object is not edited directly.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
