/*
 * Returns the stored value converted to pixels by the held Density whenever getValue is called.
 */
package unnamed;

final
public class FloatResultTask implements ValueProvider {

    public final byte mode;
    public final Density source;
    public final float value;

    @Override
    public Object getValue() {
        byte mode = this.mode;
        float intBitsToFloat = this.value;
        Density density = this.source;

        // Both branches call toPx the same way; the float result is boxed to Float for return.
        switch (mode) {
            case 0:
                return density.toPx(intBitsToFloat);
            default:
                return density.toPx(intBitsToFloat);
        }
    }

    public FloatResultTask(Density density, float f, byte b) {
        this.mode = b;
        this.source = density;
        this.value = f;
    }
}
