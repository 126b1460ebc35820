/*
 * Wraps a transfer curve as a DoubleUnaryOperator for the platform colour-space API, clamping its
 * output only for kind 1.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

/**
 * A colour space's transfer curve in the form android.graphics.ColorSpace.Rgb takes it. Kind 1
 * keeps the curve's result within [0, 1], the range of an encoded signal; kind 0 gives it as it is.
 */
public final class CurveOperator implements DoubleUnaryOperator {
    public final DoubleTransform curve;
    public final byte kind;

    public CurveOperator(DoubleTransform curve, byte kind) {
        this.curve = curve;
        this.kind = kind;
    }

    @Override
    public double applyAsDouble(double x) {
        double y = this.curve.applyCurve(x);
        // With kind 1, a curve output of 1.2 becomes 1.0 and -0.1 becomes 0.0.
        return this.kind == 1 ? Math.min(Math.max(y, 0.0d), 1.0d) : y;
    }
}
