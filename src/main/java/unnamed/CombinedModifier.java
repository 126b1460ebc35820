/*
 * Joins two modifier chains into one, so that folds see the outer chain's elements before the
 * inner's, and equality compares both halves in order.
 */
package unnamed;

/**
 * Two modifiers applied one after the other: outer first, then inner.
 */
public final class CombinedModifier implements ComposeModifier {
    public final ComposeModifier outer;
    public final ComposeModifier inner;

    public CombinedModifier(ComposeModifier outer, ComposeModifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public Object applyTo(ComposableLambda action, Object initial) {
        // The outer fold's result seeds the inner fold, which keeps elements in
        // outermost-to-innermost order.
        return inner.applyTo(action, outer.applyTo(action, initial));
    }

    @Override
    public boolean readBoolean(ActionCallback2 predicate) {
        // Stops at the first false in outer without asking inner.
        return outer.readBoolean(predicate) && inner.readBoolean(predicate);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CombinedModifier && outer.equals(((CombinedModifier) other).outer)
                && inner.equals(((CombinedModifier) other).inner);
    }

    @Override
    public int hashCode() {
        // Order matters here, as it does for equality: swapping outer and inner generally gives
        // another hash.
        return outer.hashCode() + 31 * inner.hashCode();
    }

    @Override
    public String toString() {
        return "[" + outer + ", " + inner + "]";
    }
}
