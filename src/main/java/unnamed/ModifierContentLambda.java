/*
 * Restart block for the content box. It holds the modifier, alignment, content and change flags so
 * the box can be recomposed with exactly those values when its scope is invalidated.
 */
package unnamed;

/**
 * Composes a box of content again: kind 2 the content box with its modifier and alignment.
 */
public final class ModifierContentLambda implements ComposableLambda {
    public final ComposeModifier modifier;
    public final Alignment alignment;
    public final TrackedComposable content;
    public final int changed;
    public final byte kind;

    public ModifierContentLambda(ComposeModifier modifier, Alignment alignment, TrackedComposable content, int changed, byte kind) {
        this.modifier = modifier;
        this.alignment = alignment;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Only kind 2 is handled; any other kind throws instead of quietly composing nothing.
        if (kind != 2) {
            throw new IllegalStateException("No content box of kind " + kind);
        }
        // The second invoke argument is ignored. The stored flags, with their lowest bit set, go
        // through updateChangedFlags.
        AnimationDefaults.contentBox(modifier, alignment, content, (Composer) composer, ComposerUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
