/*
 * Static sizing rules for such tables. Capacities have the form 2^n - 1, with special cases at 7.
 */
package unnamed;

/**
 * Sizes of open-addressed tables whose control bytes are packed eight to a long: a table of
 * capacity slots (2^n - 1) is filled to at most 7/8 of them.
 */
public class GroupUtils {
    /** The control word of a table with no slots: the sentinel in byte 0, the rest empty. */
    public static final long[] EMPTY_CONTROL = {0x80808080808080FFL};

    protected GroupUtils() {
    }

    /** The slots needed to hold count entries within the load limit. */
    public static int capacityFor(int count) {
        // Special case: 7 entries take 8 slots, not 7 + 0.
        if (count == 7) {
            return 8;
        }
        // For example, 14 entries give 14 + 13 / 7 = 15 and 1 entry gives 1.
        return count + (count - 1) / 7;
    }

    /** The entries a table of capacity slots takes before it must grow. */
    public static int growthLimit(int capacity) {
        // A 7-slot table holds 6, one fewer than 7 - 7 / 8 would give.
        if (capacity == 7) {
            return 6;
        }
        // For example, 15 slots give 15 - 1 = 14 and 31 slots give 31 - 3 = 28.
        return capacity - capacity / 8;
    }

    /** The smallest capacity of the form 2^n - 1 that holds count slots; 0 for none. */
    public static int bucketCount(int count) {
        // For example, 5 has 29 leading zeros and gives 7; 8 has 28 and gives 15.
        return count > 0 ? -1 >>> Integer.numberOfLeadingZeros(count) : 0;
    }

    /** The capacity a full table grows to. */
    public static int nextCapacity(int capacity) {
        // For example, 7 grows to 15; 0 gives 6.
        return capacity == 0 ? 6 : capacity * 2 + 1;
    }
}
