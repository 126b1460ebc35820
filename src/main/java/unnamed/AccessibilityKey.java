/*
 * Describes an accessibility key: a label, an action lambda and an enabled flag, printed by
 * toString as the label after a fixed prefix.
 */
package unnamed;

public final class AccessibilityKey {
    public final String label;
    public final ComposableLambda action;
    public boolean enabled;

    public AccessibilityKey(String label) {
        // Without an explicit action, a MergePolicyLambda of kind 21 is supplied, and enabled
        // keeps its default of false.
        this(label, new MergePolicyLambda((byte)21));
    }

    @Override
    public final String toString() {
        return FormatHelpers.concat("AccessibilityKey: ", this.label);
    }

    public AccessibilityKey(String label, ComposableLambda action) {
        this.label = label;
        this.action = action;
    }

    public AccessibilityKey(String label, int state) {
        this(label);
        this.enabled = true;
    }

    public AccessibilityKey(String label, boolean enabled, ComposableLambda action) {
        this(label, action);
        this.enabled = enabled;
    }
}
