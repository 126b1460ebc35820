/*
 * Plain data holder with no logic of its own; the arrays start at 8 entries and size starts at 0.
 */
package unnamed;

/**
 * The float values a layout node provides under PropertyKeys: keys, values and a state byte per
 * entry in three parallel arrays of the same length, of which the first size entries are used.
 * The state tells whether the value is new (3), changed (1), kept (0) or waiting to be written
 * again (2).
 */
public final class KeyedFloatMap {
    /**
     * Typed Object but set to arrays: a PropertyKey[], a float[] and a byte[].
     */
    public Object keys = new PropertyKey[8];
    public Object values = new float[8];
    public Object states = new byte[8];
    public int size;
}
