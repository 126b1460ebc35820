/*
 * Composable lambda that stores the arguments of AnimationDefaults.volumeSlider and replays that
 * call with the invoking composer. The int constructor arguments are narrowed to a byte and a
 * short, so values outside those ranges lose their high bits. The short, with bit 0 set, is passed
 * through ComposerUtils.updateChangedFlags.
 */
package unnamed;

public final class ParamsDelegate implements ComposableLambda {
    public final float elevation;
    public final FloatRange shape;
    public final ActionCallback2 content;
    public final byte flags;
    public final short bits;

    public ParamsDelegate(float f, FloatRange shape, int i, ActionCallback2 content, int i2) {
        this.elevation = f;
        this.shape = shape;
        this.flags = (byte) i;
        this.content = content;
        this.bits = (short) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = ComposerUtils.updateChangedFlags(this.bits | 1);
        FloatRange shape = this.shape;
        AnimationDefaults.volumeSlider(this.elevation, shape, this.flags, this.content, composer, updatedFlags);
        return Unit.a;
    }
}
