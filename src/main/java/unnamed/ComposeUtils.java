/*
 * Subclass adding nothing, so FloatMath's static members resolve through it.
 */
package unnamed;

/**
 * Another name of the FloatMath holder.
 */
public class ComposeUtils extends FloatMath {
    protected ComposeUtils() {
    }
}
