/*
 * One mutable int field, holding the nesting depth for its thread.
 */
package unnamed;

/**
 * Depth of the derived state calculations running on one thread.
 */
public final class ThreadCounter {
    public int count;
}
