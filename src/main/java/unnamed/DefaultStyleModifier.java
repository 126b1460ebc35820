/*
 * Creates a fresh MinimumSizeNode on each getNode call.
 */
package unnamed;

/** Element of DefaultStyles.withDefaults: see MinimumSizeNode. */
public final class DefaultStyleModifier extends BaseStateHolder {
    @Override
    public FocusNode getNode() {
        return new MinimumSizeNode();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DefaultStyleModifier;
    }

    @Override
    public int hashCode() {
        // All instances are equal, so they must all share this one hash code.
        return DefaultStyleModifier.class.hashCode();
    }
}
