/*
 * A holder of a single untyped HashMap, created empty.
 */
package unnamed;

import java.util.HashMap;

public final class KeyedEntries {
    public final HashMap entries;

    public KeyedEntries() {
        this.entries = new HashMap();
    }
}
