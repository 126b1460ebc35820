/*
 * Wraps a platform ViewStructure so that wrapper equality is identity of the wrapped object. Two
 * wrappers are equal only when they hold the very same structure, and hashCode uses the identity
 * hash so it agrees with equals.
 */
package unnamed;

import android.view.ViewStructure;

/**
 * The view structure that a content-capture event reports, wrapped so that it can be compared
 * and passed on; toViewStructure gives the platform object back.
 */
public final class StructureCompat {
    public final ViewStructure structure;

    public StructureCompat(ViewStructure structure) {
        // Calling getClass throws NullPointerException for a null argument, so the field is never
        // null.
        structure.getClass();
        this.structure = structure;
    }

    public final ViewStructure toViewStructure() {
        return this.structure;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof StructureCompat && this.structure == ((StructureCompat) other).structure;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.structure);
    }

    @Override
    public final String toString() {
        return "StructureCompat(" + this.structure + ")";
    }
}
