/*
 * Holds the arguments for one call of ComposeUnits.image and replays them when invoked with a
 * composer. invoke sets bit 1 of the stored flags, passes them through
 * ComposerUtils.updateChangedFlags and returns Unit.INSTANCE.
 */
package unnamed;

public final class PaneContent implements ComposableLambda {
    public final kh1 source;
    public final String title;
    public final ComposeModifier modifier;
    public final Alignment shape;
    public final ScaleRule colors;
    public final float alpha;
    public final int flags;
    public final byte mode;

    public PaneContent(kh1 source, String title, ComposeModifier modifier, Alignment shape, ScaleRule colors, float alpha, int flags, int mode) {
        this.source = source;
        this.title = title;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.alpha = alpha;
        this.flags = flags;
        // Only the low 8 bits of mode are kept.
        this.mode = (byte)mode;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer comp = (Composer)composerArg;
        ((Integer) changed).getClass();
        int i = flags | 1;
        int updated = ComposerUtils.updateChangedFlags(i);
        ComposeUnits.image(source, title, modifier, shape, this.colors, alpha, comp, updated, mode);
        return Unit.INSTANCE;
    }
}
