/*
 * Holds three shared semantics keys as static constants, each made with its label string, so every
 * sheet uses the same key objects.
 */
package unnamed;

/** Semantics keys of the actions a bottom sheet offers: dismiss it, expand it, collapse it. */
public class ActionSlots {
    public static final AccessibilityKey expand = new AccessibilityKey("Dismiss");
    public static final AccessibilityKey partial = new AccessibilityKey("Expand");
    public static final AccessibilityKey full = new AccessibilityKey("Collapse");

    protected ActionSlots() {
    }
}
