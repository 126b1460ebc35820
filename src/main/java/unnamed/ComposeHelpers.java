package unnamed;

/**
 * Helpers of composables: modifiers that report on the layout.
 */
public class ComposeHelpers {
    protected ComposeHelpers() {
    }

    /** modifier, then onSizeChanged told the content's size when it changes. */
    public static ComposeModifier onSizeChanged(ComposeModifier modifier, ActionCallback2 onSizeChanged) {
        return modifier.then(new SizeChangedElement(onSizeChanged));
    }
}
