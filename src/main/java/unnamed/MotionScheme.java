/*
 * Holds one animation duration in milliseconds, with two shared presets: 350 for fast spatial
 * motion and 150 for fast effects.
 */
package unnamed;

/**
 * Motion tokens of the theme: how long an animation of each kind runs. Spatial tokens move and
 * resize things; effects tokens change colours and opacity.
 */
public final class MotionScheme {
    public static final MotionScheme FastSpatial = new MotionScheme(350);
    public static final MotionScheme FastEffects = new MotionScheme(150);

    public final int durationMillis;

    public MotionScheme(int durationMillis) {
        this.durationMillis = durationMillis;
    }
}
