/*
 * Holds a static factory for RoundRect; its private constructor keeps it from being instantiated.
 */
package unnamed;

public final class RoundRectFactory {
    private RoundRectFactory() {
    }

    /** A rounded rectangle whose four corners share one packed radius. */
    public static RoundRect create(float left, float top, float right, float bottom, long radius) {
        return new RoundRect(left, top, right, bottom, radius, radius, radius, radius);
    }
}
