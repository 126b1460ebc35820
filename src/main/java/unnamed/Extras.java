/*
 * Wraps a map of extra data as a value whose equality, hash and text come from the map. EMPTY is
 * built once from a copy of an empty LinkedHashMap and shared.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Extras {
    public final Map data;

    public Extras(Map data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Extras)) return false;
        Extras other = (Extras) obj;
        // Two instances are equal when their maps are equal, regardless of the map classes used.
        return EqualsUtil.areEqual(this.data, other.data);
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Extras(data=" + this.data + ")";
    }

    static {
        LinkedHashMap empty = new LinkedHashMap();
        Map empties = CollectionUtils.copyOf(empty);
        EMPTY = new Extras(empties);
    }

    public static final Extras EMPTY;
}
