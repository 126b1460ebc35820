/*
 * Carries the density and packed pixel constraints given to a box's content, both fixed when the
 * scope is built.
 */
package unnamed;

/**
 * The scope of a box's content that knows the constraints the box was measured with, in pixels,
 * and the density to turn them into dp.
 */
public final class BoxWithConstraintsScope {
    public final Density density;
    public final long constraints;

    public BoxWithConstraintsScope(Density density, long constraints) {
        this.density = density;
        this.constraints = constraints;
    }
}
