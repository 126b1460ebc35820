/*
 * Dispatches a two-argument call according to kind.
 */
package unnamed;

/**
 * Two-argument lambdas chosen by kind. Kind 21 is the default merge policy of a semantics key:
 * the parent's value wins, and the child's is used only when the parent has none.
 */
public final class MergePolicyLambda implements ComposableLambda {
    public final byte kind;

    public MergePolicyLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object parentValue, Object childValue) {
        switch (this.kind) {
            case 21:
                // For example, parent "a" and child "b" give "a"; parent null gives "b"; both null
                // give null.
                return parentValue != null ? parentValue : childValue;
            default:
                // Any kind other than 21 throws, so only instances of kind 21 can be invoked.
                throw new IllegalStateException("No merge policy of kind " + this.kind);
        }
    }
}
