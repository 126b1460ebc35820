/*
 * Captures every argument of one SliderComponents.render call so the call can be replayed later
 * from a composer. Invoking it casts the first argument to Composer and refreshes both stored flag
 * words through ComposerUtils.updateChangedFlags. It passes every other stored value to render
 * unchanged, then returns Unit.
 */
package unnamed;

public final class ComposableContent implements ComposableLambda {
    public final ComposableFunction3 contentBuilder;

    public final ComposableLambda content;
    public final int changedDefault;
    public final int changedFlags;
    public final boolean enabled;

    public final SliderConfig config;

    public final SliderState theme;

    public final SliderComponents sliderComponents;
    public final float startPadding;
    public final float endPadding;
    public final ComposeModifier modifier;

    public ComposableContent(
            SliderComponents sliderComponents,
            SliderState theme,
            ComposeModifier modifier,
            boolean z,
            SliderConfig config,
            ComposableLambda content,
            ComposableFunction3 contentBuilder,
            float startPadding,
            float endPadding,
            int i,
            int i2) {
        this.sliderComponents = sliderComponents;
        this.theme = theme;
        this.modifier = modifier;
        this.enabled = z;
        this.config = config;
        this.content = content;
        this.contentBuilder = contentBuilder;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        // i is the call's changed-flag word and i2 the second flag word; render receives them as
        // its last two arguments, in that order.
        this.changedFlags = i;
        this.changedDefault = i2;
    }

    @Override
    public final Object invoke(Object changed, Object changedFlags) {
        Composer composer = (Composer) changed;
        ((Integer) changedFlags).getClass();
        // Bit 0 is set on the changed flags before they are updated, while the second flag word is
        // updated exactly as stored.
        int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        int updatedDefault = ComposerUtils.updateChangedFlags(this.changedDefault);
        // The argument order differs from the constructor's: sliderComponents is the receiver, and
        // the theme comes first.
        this.sliderComponents.render(this.theme, this.modifier, this.enabled, this.config, this.content, this.contentBuilder, this.startPadding, this.endPadding, composer, updatedFlags, updatedDefault);
        return Unit.INSTANCE;
    }
}
