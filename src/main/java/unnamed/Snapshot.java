/*
 * A HashSet of read objects; a returns whether the object was new.
 */
package unnamed;

import java.util.HashSet;

/** A set of the objects a snapshot flow read; a adds one. */
public final class Snapshot extends HashSet {
    public boolean a(Object element) {
        return add(element);
    }
}
