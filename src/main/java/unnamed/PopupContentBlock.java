/*
 * Restart block for a popup's content. It captures every argument of one PopupContent call so the
 * same call can be replayed when that scope must recompose.
 */
package unnamed;

/**
 * Runs PopupUtils.PopupContent again with the arguments of its last run (kind 0), when its scope
 * is invalidated.
 */
public final class PopupContentBlock implements ComposableLambda {
    public final PositionProvider positionProvider;
    public final ValueProvider onDismissRequest;
    public final DialogOptions properties;
    public final TrackedComposable content;
    public final int flags;
    public final int bitMask;
    public final byte kind;

    public PopupContentBlock(PositionProvider positionProvider, ValueProvider onDismissRequest, DialogOptions properties, TrackedComposable content, int flags, int bitMask, byte kind) {
        this.positionProvider = positionProvider;
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.content = content;
        this.flags = flags;
        this.bitMask = bitMask;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 0 is added to the saved flags before they go through updateChangedFlags, and bitMask
        // is passed back as saved. The replay therefore gets the same bitMask as the first call.
        PopupUtils.PopupContent(positionProvider, onDismissRequest, properties, content, (Composer) composer, ComposerUtils.updateChangedFlags(flags | 1), bitMask);
        return Unit.INSTANCE;
    }
}
