/*
 * Holds the arguments of one RenderIcon call, so the composition can rerun it with the same style,
 * content and change flags when its scope is invalidated.
 */
package unnamed;

/**
 * The restart block of a themed call: kind 1 reruns ComposeComponents.RenderIcon with the same
 * style and content.
 */
public final class ModeAction implements ComposableLambda {
    public final byte kind;
    public final TextStyleSpec style;
    public final TrackedComposable content;
    public final int changed;

    public ModeAction(TextStyleSpec style, TrackedComposable content, int changed, byte kind) {
        this.kind = kind;
        this.style = style;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 1:
                // This uses the stored change flags, not the invoke argument of the same name.
                // Their lowest bit is set before they go through updateChangedFlags.
                ComposeComponents.RenderIcon(this.style, this.content, (Composer) composer,
                        ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Any other kind fails at once instead of composing nothing.
                throw new IllegalStateException("Unknown restart kind " + this.kind);
        }
    }
}
