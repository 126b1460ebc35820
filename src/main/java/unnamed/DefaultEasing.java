/*
 * Implements identity easing as one shared instance; transform returns fraction unchanged, so 0.25
 * stays 0.25.
 */
package unnamed;

/**
 * Linear easing: the fraction of time passed is the fraction of the way travelled.
 */
public final class DefaultEasing implements FloatTransform {
    public static final DefaultEasing INSTANCE = new DefaultEasing();

    private DefaultEasing() {
    }

    @Override // unnamed.FloatTransform
    public final float transform(float fraction) {
        return fraction;
    }
}
