/*
 * Keeps every argument of one ContainerStyles.ContainerItem call, including its two changed-flag
 * words, so the call can be made again. The composable's restart group stores an instance as its
 * update scope, and the composer later calls invoke with a composer. invoke repeats the call with
 * the stored values.
 */
package unnamed;

/**
 * The restart block of ContainerStyles.ContainerItem: reruns it with the arguments of the call
 * that made it and the caller's two flag words, the first marked as forced.
 */
public final class ContainerItemRecomposeBlock implements ComposableLambda {
    public final ValueProvider isActive;
    public final TrackedComposable contentBuilder;
    public final ComposeModifier modifier;
    public final ComposableLambda leadingContent;
    public final ComposableLambda trailingContent;
    public final ComposableLambda overlayContent;
    public final Shape shape;
    public final long backgroundColor;
    public final long contentColor;
    public final long shadowColor;
    public final long overlayColor;
    public final ComponentSettings settings;
    /**
     * The first changed-flag word of the original call; only this word gets the forced bit when
     * the call is run again.
     */
    public final int flags;
    /**
     * The second changed-flag word; invoke passes it through updateChangedFlags without adding any
     * bit.
     */
    public final int flags2;

    public ContainerItemRecomposeBlock(ValueProvider isActive, TrackedComposable contentBuilder, ComposeModifier modifier, ComposableLambda leadingContent,
            ComposableLambda trailingContent, ComposableLambda overlayContent, Shape shape, long backgroundColor, long contentColor, long shadowColor,
            long overlayColor, ComponentSettings settings, int flags, int flags2) {
        this.isActive = isActive;
        this.contentBuilder = contentBuilder;
        this.modifier = modifier;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.overlayContent = overlayContent;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.shadowColor = shadowColor;
        this.overlayColor = overlayColor;
        this.settings = settings;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only flags gets bit 0 ORed in before updateChangedFlags; flags2 is converted as it
        // stands, and the changed argument of invoke is ignored.
        ContainerStyles.ContainerItem(isActive, contentBuilder, modifier, leadingContent, trailingContent, overlayContent, shape, backgroundColor, contentColor,
                shadowColor, overlayColor, settings, (Composer) composer, ComposerUtils.updateChangedFlags(flags | 1), ComposerUtils.updateChangedFlags(flags2));
        return Unit.INSTANCE;
    }
}
