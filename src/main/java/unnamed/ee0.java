/*
 * Forwards to NodeUpdater and builds strings by concatenation.
 */
package unnamed;

/**
 * Static helpers.
 */
public class ee0 {
    protected ee0() {
    }

    /** Sets hash as the composite key hash of target's current node, as NodeUpdater.setCompositeKeyHash. */
    public static void s(int hash, Composer composer, pv setter, Composer target) {
        NodeUpdater.setCompositeKeyHash(hash, composer, setter, target);
    }

    /** prefix followed by value. */
    public static String h(int value, String prefix) {
        // E.g. h(5, "id") gives "id5", and a null prefix gives "null5".
        return prefix + value;
    }
}
