/*
 * A restart lambda for a themed surface. When it is called with a composer, it re-runs one of two
 * stored functions, picked by kind, with the stored modifier and content. It returns Unit.
 */
package unnamed;

/**
 * Recomposes AppUiUtils.ThemedSurface (kind 0) or AppUiUtils.ThemedSurfaceContent (kind 1) with
 * the same arguments and change masks.
 */
public final class SurfaceRestartBlock implements ComposableLambda {
    public final ComposeModifier modifier;
    public final TrackedComposable content;
    public final int changed;
    public final byte kind;

    public SurfaceRestartBlock(ComposeModifier modifier, TrackedComposable content, int changed, byte kind) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // Bit 1 is ORed into the stored mask, and the result is passed through
        // ComposerUtils.updateChangedFlags. The changedArg given by the caller is not read.
        int flags = ComposerUtils.updateChangedFlags(changed | 1);
        // Any kind other than 0 runs ThemedSurfaceContent.
        if (kind == 0) {
            AppUiUtils.ThemedSurface(modifier, content, (Composer) composer, flags);
        } else {
            AppUiUtils.ThemedSurfaceContent(modifier, content, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
