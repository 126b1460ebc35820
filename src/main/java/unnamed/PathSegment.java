/*
 * Base of path segments that turns a subclass's kind number into two flags: 1 sets isQuad, 2 sets
 * isCurve, and anything else sets neither.
 */
package unnamed;

/**
 * One command of a vector path. The kind given by a subclass marks it as a quadratic segment (1)
 * or a cubic curve (2), so the next reflective segment knows which control point to mirror.
 */
public abstract class PathSegment {
    public final boolean isQuad;
    public final boolean isCurve;

    public PathSegment(int kind) {
        this.isQuad = kind == 1;
        this.isCurve = kind == 2;
    }
}
