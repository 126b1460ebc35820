/*
 * Two shared DeferredLogger instances, each built on a LazyValueProvider that differs only by its
 * variant byte, 21 or 22.
 */
package unnamed;

public abstract class Strategies {
    public static final DeferredLogger PRIMARY = new DeferredLogger(
            new LazyValueProvider((byte) 21)
    );
    public static final DeferredLogger SECONDARY = new DeferredLogger(
            new LazyValueProvider((byte) 22)
    );
}
