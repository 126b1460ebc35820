/*
 * source is fixed at construction, while value starts null and may be replaced at any time.
 */
package unnamed;

/**
 * A value computed from an initial value by source, which is given this holder and the value.
 */
public final class LazyValue {
    public final ComposableLambda source;
    public Object value;

    public LazyValue(ComposableLambda source) {
        this.source = source;
    }
}
