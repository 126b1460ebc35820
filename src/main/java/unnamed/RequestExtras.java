/*
 * Value wrapper around a map; equality and hash come only from entries.
 */
package unnamed;

import java.util.Map;

/** Further options of an image request, by key; equal when their entries are. */
public final class RequestExtras {
    /**
     * Must not be null, since equals and hashCode call methods on it.
     */
    public final Map entries;

    public RequestExtras(Map entries) {
        this.entries = entries;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || (other instanceof RequestExtras && this.entries.equals(((RequestExtras) other).entries));
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }

    @Override
    public final String toString() {
        return "Extras(data=" + this.entries + ")";
    }
}
