/*
 * Holds the settings for a dialog body and renders them when invoked with a lambda, a Composer and
 * change flags. When the composer says to execute, it forwards every stored field, plus a
 * remembered composable wrapping ContentLambda, to TaggedPolicy.ShowDialogContent. Otherwise it
 * skips the group.
 */
package unnamed;

public final class ComposeContent implements ComposableFunction3 {
    public final ColorScheme colors;
    public final ComposableLambda content;
    public final boolean enabled;
    public final String label;
    public final ComposableLambda leadingIcon;
    public final TextTransformer modifier;
    public final TextShape shape;
    public final Shape textStyle;
    public final ComposableLambda trailingIcon;
    public final boolean visible;

    public ComposeContent(String str, boolean z, boolean z2, TextTransformer keyboardOptions, TextShape textShape, ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, ColorScheme colorScheme, Shape textStyleHolder) {
        this.label = str;
        this.enabled = z;
        this.visible = z2;
        this.modifier = keyboardOptions;
        this.shape = textShape;
        this.leadingIcon = composableLambda;
        this.trailingIcon = composableLambda2;
        this.content = composableLambda3;
        this.colors = colorScheme;
        this.textStyle = textStyleHolder;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposableLambda composableLambda = (ComposableLambda) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Bits 1 and 2 (mask 6) hold the lambda's change state. When the caller left them empty,
        // changedInstance sets 4 for changed or 2 for unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changedInstance(composableLambda) ? 4 : 2;
        }
        // Passes bit 0 and whether the bits under mask 19 differ from 18. Flags of 18 (unchanged
        // lambda, bit 16 set) give false, letting the composer skip.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            // The shift and mask 112 move the lambda's bits 1 to 3 into bits 4 to 6, the slot of
            // the callee's second parameter.
            TaggedPolicy.INSTANCE.ShowDialogContent(this.label, composableLambda, this.enabled, this.visible, this.modifier, this.shape, this.leadingIcon, this.trailingIcon, this.content, this.colors, null, CertificateCleaner.composableLambda(-656940872, new ContentLambda(this.enabled, this.shape, this.colors, this.textStyle), composer), composer, (intValue << 3) & 112);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
