/*
 * ArrayList presized to capacity; a negative capacity makes the ArrayList constructor throw
 * IllegalArgumentException.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A list being built, with room for the given number of elements before it grows.
 */
public final class ReplayCount extends ArrayList {
    public ReplayCount(int capacity) {
        super(capacity);
    }
}
