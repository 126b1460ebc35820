/*
 * Composable lambda that holds every argument of a SliderComponents.b call and replays that call
 * with the composer it is invoked with. The second argument is only checked for type. The change
 * flags passed on come from the stored count with bit 0 set, run through
 * ComposerUtils.updateChangedFlags.
 */
package unnamed;

public final class ContentRenderer2 implements ComposableLambda {
    public final SliderComponents renderer;
    public final z52 alignment;
    public final ComposeModifier modifier;
    public final boolean vertical;
    public final SliderConfig style;
    public final ComposableLambda content;
    public final ComposableFunction3 measurer;
    public final float spacing;
    public final float padding;
    public final int count;

    public ContentRenderer2(SliderComponents sliderComponents, z52 alignment, ComposeModifier composeModifier, boolean z, SliderConfig style, ComposableLambda composableLambda, ComposableFunction3 composableFunction3, float f, float f2, int i) {
        this.renderer = sliderComponents;
        this.alignment = alignment;
        this.modifier = composeModifier;
        this.vertical = z;
        this.style = style;
        this.content = composableLambda;
        this.measurer = composableFunction3;
        this.spacing = f;
        this.padding = f2;
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before the update; for example, a stored count of 6 becomes 7.
        int updatedFlags = ComposerUtils.updateChangedFlags(this.count | 1);
        this.renderer.b(this.alignment, this.modifier, this.vertical, this.style, this.content, this.measurer, this.spacing, this.padding, composer, updatedFlags);
        return Unit.a;
    }
}
