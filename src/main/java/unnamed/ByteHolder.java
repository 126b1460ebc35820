/*
 * One class serves two roles, picked by kind: kind 2 instances act as the provider that shows a
 * container as a dialog, and render builds a kind 3 instance carrying that container's result as
 * the dialog's content. invoke reads result, so it only works on kind 3 instances; kind 2 ones are
 * built with a null result.
 */
package unnamed;

/**
 * kind 2: the default value of ContainerStyles.RADII_CREATOR, a provider that shows each container
 * in a dialog window; getValue gives the provider itself. kind 3: the content of one such dialog,
 * the container's content in a box drawn by its modifier.
 */
public final class ByteHolder implements ValueProvider, ComposableProvider, ComposableLambda {
    public final byte kind;
    public final CallbackResult result;

    public ByteHolder(byte kind) {
        this(kind, null);
    }

    public ByteHolder(byte kind, CallbackResult result) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public Object getValue() {
        return this;
    }

    /**
     * The settings give the dialog's flags: enabled lets the back key dismiss it, visible a touch
     * outside, clipToBounds keeps the platform's default width.
     */
    @Override
    public void render(CallbackResult result, Composer composer, int changed) {
        ComponentSettings settings = result.settings;
        // E.g. enabled and clipToBounds set and visible not set give flags 5.
        int flags = (settings.enabled ? 1 : 0) | (settings.visible ? 2 : 0) | (settings.clipToBounds ? 4 : 0);
        ModifierNodeKt.dialog(result.value, new DialogOptions(flags), new ByteHolder((byte) 3, result), composer, 0);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        BoxUtil.box(result.modifier, result.content, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
