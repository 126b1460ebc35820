/*
 * Gives a platform LocaleList value semantics: two holders are equal, hash alike and print alike
 * exactly when their lists do.
 */
package unnamed;

import android.os.LocaleList;

/**
 * Holds a platform locale list; equal to another holder of an equal list.
 */
public final class Locales {
    public final LocaleList localeList;

    public Locales(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public boolean equals(Object other) {
        // A null localeList makes equals and hashCode throw NullPointerException.
        return other instanceof Locales && this.localeList.equals(((Locales) other).localeList);
    }

    @Override
    public int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public String toString() {
        return this.localeList.toString();
    }
}
