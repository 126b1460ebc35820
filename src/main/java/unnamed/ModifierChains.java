/*
 * A single static helper that appends a custom measure-and-place step to a modifier chain.
 */
package unnamed;

/**
 * The layout modifier: a block that measures the content and lays it out itself.
 */
public class ModifierChains {
    protected ModifierChains() {
    }

    /**
     * modifier, then measure: a block given the Measurer, the content's LayoutMeasurable and the
     * Constraints, returning the MeasureResult that places the content.
     */
    public static ComposeModifier chain(ComposeModifier modifier, ComposableFunction3 measure) {
        // The layout element is appended after the modifiers already in the chain.
        return modifier.then(new LayoutBlockElement(measure));
    }
}
