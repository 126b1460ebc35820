/*
 * Defines a modifier chain as a fold over its elements, with then joining two chains into a
 * CombinedModifier.
 */
package unnamed;

/**
 * An ordered, immutable chain of modifier elements.
 */
public interface ComposeModifier {
    /**
     * Folds the elements from the outermost to the innermost: the result of
     * action.invoke(accumulated, element) is passed on to the next element.
     */
    Object applyTo(ComposableLambda action, Object initial);

    /**
     * True when predicate returns true for every element.
     */
    boolean readBoolean(ActionCallback2 predicate);

    default ComposeModifier then(ComposeModifier other) {
        // Only the argument is checked, not the receiver; for example,
        // m.then(ModifierRoot.INSTANCE) returns m itself, while any other argument wraps both
        // chains.
        return other == ModifierRoot.INSTANCE ? this : new CombinedModifier(this, other);
    }
}
