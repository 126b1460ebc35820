/*
 * Composable lambda that forwards its stored modifier, two longs, a flag and a float to
 * Tips.render when invoked.
 */
package unnamed;

public final class StyledLambda implements ComposableLambda {
    public final ComposeModifier modifier;
    public final long start;
    public final long end;
    public final boolean fraction;
    public final float enabled;

    /**
     * Fields are taken in order: position to start, fraction to end, enabled to the flag (any
     * nonzero int is true) and alpha to the float.
     */
    public StyledLambda(ComposeModifier modifier, long position, long fraction, int enabled, float alpha, int icon) {
        this.modifier = modifier;
        this.start = position;
        this.end = fraction;
        this.fraction = enabled != 0;
        this.enabled = alpha;
    }

    @Override
    public final Object invoke(Object composer, Object ignoredChanged) {
        Composer currentComposer = (Composer) composer;
        // The flags come from ComposerUtils.updateChangedFlags(7), whatever the incoming change value.
        int updatedFlags = ComposerUtils.updateChangedFlags(7);
        // The flag is passed back to render as 1 or 0.
        Tips.render(this.modifier, this.start, this.end, this.fraction ? 1 : 0, this.enabled, currentComposer, updatedFlags);
        return Unit.a;
    }
}
