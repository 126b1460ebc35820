/*
 * A single-method contract, so a lambda can serve as any colour space's curve.
 */
package unnamed;

/**
 * A transfer function of a colour space, applied to one component value.
 */
public interface DoubleTransform {
    double applyCurve(double x);
}
