/*
 * Holds shared sentinel objects that are compared by identity. END_OF_CHAIN is a plain new Object,
 * so it equals only itself and no real key can match it.
 */
package unnamed;

/**
 * Marker keys shared by the composition runtime.
 */
public final class ComposeKeys {
    /** Stands for "no key" at either end of the chain of an ordered persistent map. */
    public static final Object END_OF_CHAIN = new Object();

    private ComposeKeys() {
    }
}
