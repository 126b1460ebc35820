/*
 * Deferred composable call that captures a content provider, a modifier, an enabled flag, colors,
 * a text style and a tracked composable. When invoked with a composer, it forwards them all
 * unchanged to ys.f along with adjusted changed flags.
 */
package unnamed;

public final class ToggleRowContent implements ComposableLambda {
    public final ValueProvider content;
    public final ComposeModifier composeModifier;
    public final boolean enabled;
    public final ColorSet colors;
    public final TextStyleHolder textStyle;
    public final TrackedComposable modifier;
    public final int $$changed;
    public final byte $$default;

    public ToggleRowContent(ValueProvider valueProvider, ComposeModifier composeModifier, boolean z, ColorSet colorSet, TextStyleHolder textStyleHolder, TrackedComposable trackedComposable, int i, int i2) {
        this.content = valueProvider;
        this.composeModifier = composeModifier;
        this.enabled = z;
        this.colors = colorSet;
        this.textStyle = textStyleHolder;
        this.modifier = trackedComposable;
        this.$$changed = i;
        // Narrowed to a byte, so only the low eight bits of i2 survive as the default-argument
        // flags.
        this.$$default = (byte) i2;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 on the stored changed flags before they go through updateChangedFlags; for
        // example, a stored 4 becomes 5.
        int computeFlags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
        ys.f(this.content, this.composeModifier, this.enabled, this.colors, this.textStyle, this.modifier, composer, computeFlags, this.$$default);
        return Unit.a;
    }
}
