package unnamed;

/**
 * Fixed sizes of the selection controls, in dp.
 */
public class Dimensions {
    /** The outer diameter of a radio button's circle. */
    public static final float circleDiameter = 20.0f;
}
