/*
 * Static helpers that a composition uses to update the node it is emitting. Values are compared
 * with the composer's remembered slot and passed to a setter only on first insert or when they
 * change. The key-hash hooks all end in applyPending, which does nothing.
 */
package unnamed;

/**
 * Updates of the node a composer is inside, made only when needed.
 */
public class NodeUpdater {
    protected NodeUpdater() {
    }

    /** The hook run after a node's key hash is set, as applyPending. */
    public static void applyCompositeKey(Composer composer) {
        applyPending(composer);
    }

    /** The hook run after a node's key hash is set, as applyPending. */
    public static void commitKeyHash(Composer composer) {
        applyPending(composer);
    }

    /** The hook run after a node's key hash is set, as applyPending. */
    public static void reconcileKeyHash(Composer composer) {
        applyPending(composer);
    }

    /** Sets hash as the composite key hash of target's current node, as setCompositeKeyHash. */
    public static void update(int hash, Composer composer, ComposableLambda setter, Composer target) {
        setCompositeKeyHash(hash, composer, setter, target);
    }

    /**
     * Applies setter to the current node with value when the node is new or value differs from
     * the one set last time.
     */
    public static void set(ComposableLambda setter, Composer composer, Object value) {
        // While inserting there is no remembered value to compare, so the setter always runs.
        // Example: set with 5, then 5 again on recomposition, applies once; a later 6 applies
        // again.
        if (composer.inserting || !EqualsUtil.g(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /**
     * Sets hash as the composite key hash of target's current node, through setter, when the node
     * is new or the hash differs from the last one.
     */
    public static void setCompositeKeyHash(int hash, Composer composer, ComposableLambda setter, Composer target) {
        if (composer.inserting || !EqualsUtil.g(composer.rememberedValue(), hash)) {
            composer.updateRememberedValue(hash);
            // Unlike set, the value is remembered in composer, while the setter is applied through
            // target.
            target.apply(hash, setter);
        }
    }

    /**
     * Hook run after the key hash of a node is set and before its modifier is. This composer
     * applies each update to the node as soon as it is set, so nothing is left pending here.
     */
    public static void applyPending(Composer composer) {
    }
}
