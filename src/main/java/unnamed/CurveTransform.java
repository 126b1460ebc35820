/*
 * Filters a float delta through a holder's function and returns the filtered value. It also
 * records the sign of the result in the holder's two scroll flags.
 */
package unnamed;

public final class CurveTransform implements FloatTransform {
    public final FloatHolder holder;

    public CurveTransform(FloatHolder curveFilter) {
        this.holder = curveFilter;
    }

    @Override // unnamed.FloatTransform
    public final float transform(float f) {
        // A NaN input returns 0 at once, without calling the function or touching either flag.
        if (Float.isNaN(f)) {
            return 0.0f;
        }
        FloatHolder floatHolder = this.holder;
        float floatValue = ((Number) floatHolder.onDelta.apply(Float.valueOf(f))).floatValue();
        MutableState mutableState = floatHolder.canScrollForward;
        boolean z = true;
        // The forward flag is true only for strictly positive results and the backward flag only
        // for strictly negative ones, so a result of 0 clears both.
        if (floatValue <= 0.0f) {
            z = false;
        }
        mutableState.setValue(Boolean.valueOf(z));
        floatHolder.canScrollBackward.setValue(Boolean.valueOf(floatValue < 0.0f));
        return floatValue;
    }
}
