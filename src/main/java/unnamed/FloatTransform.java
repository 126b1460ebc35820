/*
 * One-method float-to-float function, used as a curve or as a consumer.
 */
package unnamed;

/**
 * Maps one float to another: an easing curve, or a scroll delta to the part consumed.
 */
public interface FloatTransform {
    float transform(float value);
}
