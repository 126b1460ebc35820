/*
 * Holds one shared ObjectFloatMap. The private constructor keeps the holder from being
 * instantiated.
 */
package unnamed;

/**
 * Shared int-valued maps.
 */
public final class FloatMaps {
    /** A map with no keys, to read from only. */
    public static final ObjectFloatMap EMPTY = new ObjectFloatMap();

    private FloatMaps() {
    }
}
