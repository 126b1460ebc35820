package unnamed;

/**
 * The outline of a component (rectangle, rounded corners, circle), which backgrounds, borders
 * and clips follow.
 */
public interface Shape {
}
