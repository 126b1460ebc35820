package unnamed;

import java.util.ArrayList;

/**
 * A builder whose kind picks what it builds: 1 the headers of an HTTP message, kept in values as
 * alternating names and values.
 */
public final class PathBuilder {
    public final byte kind;
    public final ArrayList values = new ArrayList(20);

    public PathBuilder(byte kind) {
        this.kind = kind;
    }

    /** Kind 3 gathers the items of arrays, in order, into values. */
    public final void addSpread(Object[] items) {
        values.addAll(java.util.Arrays.asList(items));
    }
}
