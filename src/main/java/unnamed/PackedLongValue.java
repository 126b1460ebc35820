/*
 * Immutable ValueHolder that boxes one long value.
 */
package unnamed;

public final class PackedLongValue extends ValueHolder {
    public final long value;

    public PackedLongValue(long j) {
        this.value = j;
    }
}
