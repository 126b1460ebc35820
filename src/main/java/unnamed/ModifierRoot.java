/*
 * The neutral element of modifier chains: it holds no elements of its own.
 */
package unnamed;

/**
 * The empty modifier, which every chain starts from.
 */
public final class ModifierRoot implements ComposeModifier {
    public static final ModifierRoot INSTANCE = new ModifierRoot();

    private ModifierRoot() {
    }

    @Override
    public Object applyTo(ComposableLambda action, Object initial) {
        // With no elements there is nothing to fold, so the start value comes back unchanged.
        return initial;
    }

    @Override
    public boolean readBoolean(ActionCallback2 predicate) {
        // With no elements, the predicate holds for all of them trivially, so the result is always
        // true.
        return true;
    }

    @Override
    public ComposeModifier then(ComposeModifier other) {
        // root.then(x) returns x itself, so starting a chain from root adds no wrapper.
        return other;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
