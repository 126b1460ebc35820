package unnamed;

/**
 * Dimensions of the progress indicators, in dp, and the shape of their track and bar: fully
 * rounded ends.
 */
public abstract class ProgressStyles {
    /** The diameter of the circular indicator. */
    public static final Dimension3 styleA = new Dimension3(40.0F);
    /** The stroke width of the circular indicator. */
    public static final Dimension3 styleB = new Dimension3(4.0F);
    /** The width of the linear indicator. */
    public static final Dimension3 styleC = new Dimension3(240.0F);
    /** The height of the linear indicator's bar and track. */
    public static final Dimension3 styleD = new Dimension3(4.0F);
    /** The gap between the bar and the track. */
    public static final Dimension3 styleE = new Dimension3(4.0F);
    /** The size of the stop mark at the track's end. */
    public static final Dimension3 styleF = new Dimension3(4.0F);
    /** The padding that widens the indicator's touch and semantics bounds. */
    public static final Dimension3 styleG = new Dimension3(10.0F);
    /** The smallest size of an indicator a user can touch. */
    public static final Dimension3 styleH = new Dimension3(48.0F);
    /** The shape of the bar and the track: ends rounded by half their height. */
    public static final Shape styleI = Shapes.circle;
}
