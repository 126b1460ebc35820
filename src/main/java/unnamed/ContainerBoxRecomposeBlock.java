/*
 * Keeps every argument of one ContainerStyles.ContainerBox call so that the call can be made
 * again. The composable's restart group stores an instance as its update scope. The composer later
 * calls invoke with a composer, and invoke repeats the call with the stored values.
 */
package unnamed;

/**
 * The restart block of ContainerStyles.ContainerBox: reruns it with the arguments of the call that
 * made it and the caller's flags, marked as forced.
 */
public final class ContainerBoxRecomposeBlock implements ComposableLambda {
    public final TrackedComposable content;
    public final ComposeModifier modifier;
    public final ComposableLambda startDecoration;
    public final ComposableLambda endDecoration;
    public final Shape shape;
    public final long containerBackgroundColor;
    public final long contentColor;
    public final long itemBackgroundColor;
    public final long startDecorationColor;
    public final long endDecorationColor;
    /**
     * The changed flags of the call that made this block; invoke reads only these, never the
     * changed argument it is handed.
     */
    public final int flags;

    public ContainerBoxRecomposeBlock(TrackedComposable content, ComposeModifier modifier, ComposableLambda startDecoration, ComposableLambda endDecoration, Shape shape,
            long containerBackgroundColor, long contentColor, long itemBackgroundColor, long startDecorationColor, long endDecorationColor, int flags) {
        this.content = content;
        this.modifier = modifier;
        this.startDecoration = startDecoration;
        this.endDecoration = endDecoration;
        this.shape = shape;
        this.containerBackgroundColor = containerBackgroundColor;
        this.contentColor = contentColor;
        this.itemBackgroundColor = itemBackgroundColor;
        this.startDecorationColor = startDecorationColor;
        this.endDecorationColor = endDecorationColor;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Setting bit 0 before updateChangedFlags is what marks the rerun as forced; every other
        // stored argument is passed back exactly as it was captured.
        ContainerStyles.ContainerBox(content, modifier, startDecoration, endDecoration, shape, containerBackgroundColor, contentColor, itemBackgroundColor,
                startDecorationColor, endDecorationColor, (Composer) composer, ComposerUtils.updateChangedFlags(flags | 1));
        // ComposableLambda returns an Object, so the rerun answers Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
