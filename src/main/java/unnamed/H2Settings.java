/*
 * Keeps HTTP/2 setting values in a fixed array indexed by setting id, with a bitmask recording
 * which ids were given. put fills both, isSet reads the mask, and windowSize and maxFrameSize fall
 * back to defaults for ids never put.
 */
package unnamed;

/**
 * HTTP/2 settings as sent in a SETTINGS frame: values by setting id (0 to 9), with bit id of mask
 * set for each id that has a value.
 */
public final class H2Settings {
    public static final int HEADER_TABLE_SIZE = 1;
    public static final int MAX_FRAME_SIZE = 5;
    public static final int INITIAL_WINDOW_SIZE = 7;
    public static final int DEFAULT_INITIAL_WINDOW_SIZE = 65535;

    public int mask;
    public final int[] values = new int[10];

    /** Sets id to value; ids outside 0 to 9 are ignored. */
    public final H2Settings put(int id, int value) {
        if (id >= 0 && id < this.values.length) {
            // Setting the bit marks the id as given even when value is 0, so a value of 0 stays
            // distinct from an unset id.
            this.mask |= 1 << id;
            this.values[id] = value;
        }
        return this;
    }

    public final boolean isSet(int id) {
        return ((1 << id) & this.mask) != 0;
    }

    /** The initial flow-control window of a stream, 65535 when not set. */
    public final int windowSize() {
        return isSet(INITIAL_WINDOW_SIZE) ? this.values[INITIAL_WINDOW_SIZE] : DEFAULT_INITIAL_WINDOW_SIZE;
    }

    public final int maxFrameSize(int defaultValue) {
        return isSet(MAX_FRAME_SIZE) ? this.values[MAX_FRAME_SIZE] : defaultValue;
    }
}
