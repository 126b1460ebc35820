/*
 * Pairs a label with an action. toString prints both, and equality is by identity because equals
 * is not overridden.
 */
package unnamed;

/** A custom accessibility action: the label read out for it and the action run when chosen. */
public final class SlotEntry {
    public final String label;
    public final ValueProvider action;

    public SlotEntry(String label, ValueProvider action) {
        this.label = label;
        this.action = action;
    }

    @Override
    public final String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ')';
    }
}
