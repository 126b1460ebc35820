/*
 * A holder of one static helper; the protected constructor allows subclasses but blocks direct
 * creation from outside.
 */
package unnamed;

/**
 * The semantics modifier: accessibility properties a block sets on the node's configuration.
 */
public class Semantics {
    protected Semantics() {
    }

    /**
     * modifier, then the properties properties sets (it gets a SemanticsReceiver); with
     * mergeDescendants the node also takes in those of its descendants.
     */
    public static ComposeModifier semantics(ComposeModifier modifier, boolean mergeDescendants, ActionCallback2 properties) {
        // modifier must not be null; the new element is added after everything already in its
        // chain.
        return modifier.then(new SemanticsElement(mergeDescendants, properties));
    }
}
