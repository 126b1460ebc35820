/*
 * One shared zero-length long array spares callers allocating their own.
 */
package unnamed;

public final class LongArrays {
    public static final long[] EMPTY = new long[0];

    private LongArrays() {
    }
}
