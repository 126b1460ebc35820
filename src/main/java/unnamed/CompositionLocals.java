/*
 * Holds shared composition local keys as static fields; the class is never instantiated.
 */
package unnamed;

/**
 * Composition locals that modifier nodes read at their place in the composition.
 */
public final class CompositionLocals {
    /**
     * The Subscription that pins the content where a node stands; null where nothing provides
     * one.
     */
    public static final CompositionLocal DEFAULT_LOCAL = new CompositionLocal(new LazyValueProvider((byte) 7));

    private CompositionLocals() {
    }
}
