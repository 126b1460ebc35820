/*
 * Static helpers that add focus-related elements to a modifier chain.
 */
package unnamed;

/**
 * Modifiers that follow the focus of the content.
 */
public class FocusModifiers {
    protected FocusModifiers() {
    }

    /** modifier, then a listener that gets the FocusStatus each time the content's focus changes. */
    public static ComposeModifier onFocusChanged(ComposeModifier modifier, ActionCallback2 onChanged) {
        // The new element goes after modifier's own elements in the chain.
        return modifier.then(new FocusChangedElement(onChanged));
    }
}
