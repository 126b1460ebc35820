/*
 * A single static composition local key whose default comes from a LazyValueProvider.
 */
package unnamed;

/**
 * The composition local of the bounds that ContentNode reads; none by default.
 */
public final class VisitorFilter {
    public static final CompositionLocal KEY = new CompositionLocal(new LazyValueProvider((byte) 5));

    private VisitorFilter() {
    }
}
