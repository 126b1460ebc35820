/*
 * Wraps a java.lang.Class so classes can be compared and named as values; equality is identity of
 * the Class objects and hashCode comes from that same Class, so the two stay consistent.
 */
package unnamed;

/** A class as a value, equal for the same Java class. */
public final class KClass {
    public final Class jClass;

    public KClass(Class jClass) {
        this.jClass = jClass;
    }

    /** The class's name without its package, as written in its source. */
    public final String getSimpleName() {
        return this.jClass.getSimpleName();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof KClass && ((KClass) other).jClass == this.jClass;
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        // Example: String gives "class java.lang.String".
        return "class " + this.jClass.getName();
    }
}
