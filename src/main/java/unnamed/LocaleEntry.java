/*
 * equals and hashCode both use toLanguageTag, so they always agree: Locale("en", "US") and
 * Locale.forLanguageTag("en-US") make equal entries with the same hash. The tag is also the text
 * form.
 */
package unnamed;

import java.util.Locale;

/**
 * One locale of a locale list, equal to another entry of the same language tag.
 */
public final class LocaleEntry {
    public final Locale platformLocale;

    public LocaleEntry(Locale platformLocale) {
        this.platformLocale = platformLocale;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleEntry && platformLocale.toLanguageTag().equals(((LocaleEntry) other).platformLocale.toLanguageTag());
    }

    @Override
    public int hashCode() {
        return platformLocale.toLanguageTag().hashCode();
    }

    @Override
    public String toString() {
        return platformLocale.toLanguageTag();
    }
}
