/*
 * Stores every argument of one Slider call so the call can be replayed with a given composer.
 * invoke passes the stored values to ContentDrawKt.Slider along with the composer and the derived
 * change flags.
 */
package unnamed;

public final class SliderContent implements ComposableLambda {
    public final float width;
    public final ActionCallback2 onTap;
    public final ComposeModifier modifier;
    public final boolean enabled;
    public final FloatRange range;
    public final ValueProvider onValueChange;
    public final SliderConfig colors;
    public final TextShape shape;
    /**
     * The int constructor arguments are narrowed to 16 bits: char keeps the low 16 bits as an
     * unsigned value and short keeps them as a signed one. For example, 0x12345 becomes 0x2345.
     */
    public final char symbol;
    public final short flags;

    public SliderContent(float width, ActionCallback2 onTap, ComposeModifier modifier, boolean enabled, FloatRange range, ValueProvider onValueChange, SliderConfig colors, TextShape shape, int i, int i2) {
        this.width = width;
        this.onTap = onTap;
        this.modifier = modifier;
        this.enabled = enabled;
        this.range = range;
        this.onValueChange = onValueChange;
        this.colors = colors;
        this.shape = shape;
        this.symbol = (char) i;
        this.flags = (short) i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags derives the value passed to
        // Slider.
        int changed = ComposerUtils.updateChangedFlags(this.symbol | 1);
        ContentDrawKt.Slider(this.width, this.onTap, this.modifier, this.enabled, this.range, this.onValueChange, this.colors, this.shape, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
