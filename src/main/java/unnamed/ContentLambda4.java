/*
 * Captures every argument of one ContentLayout.layout call so the composition runtime can re-run
 * it: invoke takes a Composer and a changed value and replays the stored arguments against that
 * composer.
 */
package unnamed;

public final class ContentLambda4 implements ComposableLambda {
    public final ValueProvider modifier;
    public final ComposeModifier state;
    public final DragSheetState arrangement;
    public final float weight;
    public final boolean enabled;
    public final IntAlignment alignment;
    public final long spacing;
    public final long padding;
    public final long elevation;
    public final TrackedComposable shape;
    public final ComposableLambda content;
    public final DialogOptions sizing;
    public final TrackedComposable colors;
    /**
     * Changed-flag bits captured from the original call; invoke derives layout's last argument
     * from them.
     */
    public final int flags;

    public ContentLambda4(ValueProvider modifier, ComposeModifier state, DragSheetState arrangement, float weight, boolean enabled, IntAlignment alignment, long spacing, long padding, long elevation, TrackedComposable shape, ComposableLambda content, DialogOptions sizing, TrackedComposable colors, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.arrangement = arrangement;
        this.weight = weight;
        this.enabled = enabled;
        this.alignment = alignment;
        this.spacing = spacing;
        this.padding = padding;
        this.elevation = elevation;
        this.shape = shape;
        this.content = content;
        this.sizing = sizing;
        this.colors = colors;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument only has its type checked by the Integer cast below; its value never
        // reaches layout, which gets flags derived from the captured field instead.
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Sets bit 0 of the captured flags before updateChangedFlags, so captured 6 becomes 7.
        int i = ComposerUtils.updateChangedFlags(flags | 1);
        ContentLayout.layout(modifier, state, arrangement, weight, enabled, alignment, spacing, padding, elevation, shape, content, sizing, colors, composer2, i);
        return Unit.INSTANCE;
    }
}
