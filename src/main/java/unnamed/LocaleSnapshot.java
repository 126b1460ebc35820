/*
 * Gives a list of locales value semantics: equality, hashing and text all defer to the list, which
 * is kept as given, not copied.
 */
package unnamed;

import java.util.List;

/**
 * The locales of a configuration, in order of preference; equal to a snapshot of the same list.
 */
public final class LocaleSnapshot {
    public final List localeList;

    public LocaleSnapshot(List localeList) {
        this.localeList = localeList;
    }

    @Override
    public boolean equals(Object other) {
        // Never equal to a bare List, only to another snapshot.
        return other instanceof LocaleSnapshot && localeList.equals(((LocaleSnapshot) other).localeList);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public String toString() {
        return localeList.toString();
    }
}
